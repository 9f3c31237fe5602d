package competent.groove.feetport.ui.newTask.form;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.BindView;
import com.google.gson.JsonIOException;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.TaskMedia;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.image.AzureSasUtils;
import competent.groove.feetport.utils.image.PicassoHelper;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that renders a dynamic form into containerLayout and keeps the entered values in the
 * maps below. Provider responses are bound into matching output fields by bindProviderOutput.
 */
public class ActivityNewFragment extends BaseFragment implements FormCallback,
        SlidingUpPanelLayout.e, AudioView,
        ActivityView, h.p.a.a.a_2<List<ActivityStructure>> {

    @Inject
    ActivityPresenter activityPresenter;

    /**
     * Supplies unq_id, id, state and form_id, which are used to build media record keys and saved
     * image names.
     */
    TaskMetaData taskMetaData;
    @Inject
    DataManager mDataManager;
    @Inject
    PrefsDataManager prefsDataManager;
    /**
     * Parent of every generated field view. All lookups by id below search inside it.
     */
    @BindView
    LinearLayout containerLayout;

    // Fields of the current form
    List<ActivityStructure> structures;

    // Form view ids keyed by label name
    HashMap<String, Integer> viewIds = new HashMap<>();

    // All entered value bind to column name as a key
    HashMap<String, String> fieldValues;

    /**
     * Image value per column name: a saved file name, a URL, or "" once cleared.
     */
    HashMap<String, String> imagePaths = new HashMap<>();
    // current Clicked position
    int clickedPosition;
    // current Clicked Label
    String selectedLabel = "";

    Bundle savedState;
    private FormsMetaData formsMetaData;


    // Fills the output fields bound to the given API with the values of its response
    private void bindProviderOutput(JSONObject providerRequest, String apiName) {
        // One exception that escapes a field's own try lands in the outer catch and stops the
        // loop. Fields after that index keep their previous contents, while earlier ones are
        // already updated.
        try {
            /**Code to show the data from provider start*/
            for (int i = 0; i < structures.size(); i++) {
                // Only fields tied to this API (compared ignoring case) and marked as "output" are
                // filled. Input fields for the same API are skipped.
                if (structures.get(i).getApi() != null && structures.get(i).getApi().equalsIgnoreCase(apiName)) {
                    if (structures.get(i).getApiUsageType() != null && structures.get(i).getApiUsageType().equalsIgnoreCase("output")) {
                        // The value stays "" when the response is null, lacks the key, or fails to
                        // parse. Every branch below then treats it as an empty value: text fields
                        // are blanked, and image and attachment slots are reset.
                        String colvalue = "";
                        try {
                            // Without this check a field whose key is absent would throw. It keeps
                            // the empty default instead.
                            if (providerRequest != null && providerRequest.has(structures.get(i).getApiKey())) {
                                colvalue = providerRequest.getString(structures.get(i).getApiKey());
                            }
                        } catch (JsonIOException jsx) {

                        } catch (JSONException js) {
                            js.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        //Text
                        if (structures.get(i).getInterfaceType().equalsIgnoreCase("text")) {
                            // Text-like fields must be registered in viewIds under their label
                            // name. A missing entry throws on unboxing, outside the inner try, so
                            // the outer catch ends binding for every later field as well.
                            final EditText field = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                            field.setText("" + colvalue);
                            try {
                                // For the two hash-key subtypes, the provider value must not stay
                                // visible. The field is blanked and locked, and the value lives
                                // only in the verify button's click listener. A null subtype
                                // throws into the catch below after the plain value has already
                                // been set.
                                if (structures.get(i).getOutputSubtype().equalsIgnoreCase(AppConstants.aadhaarMobileHashKey) || structures.get(i).getOutputSubtype().equalsIgnoreCase(AppConstants.aadhaarEmailHashKey)) {
                                    field.setText("");
                                    field.setEnabled(false);
                                    final String value = colvalue;
                                    // The loop index is copied because i keeps changing. Each
                                    // button must launch verification for its own field.
                                    final int position = i;
                                    View layout = containerLayout.findViewById(structures.get(i).getViewGroupId());
                                    final Button btnVerify = layout.findViewById(R.id.btn_verify);
                                    btnVerify.setVisibility(View.VISIBLE);
                                    // Records on the structure that the verify button is shown for
                                    // this field, so the state is kept with the field, not only on
                                    // the view.
                                    structures.get(i).setVisibleBtnAdharhHashVerify(true);
                                    // The tag marks this button as the hash-verify one.
                                    btnVerify.setTag(R.string.btn_hash_verify);

                                    btnVerify.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                // clickedPosition is one shared field. It is set on
                                                // each click, so it always names the last field
                                                // whose verify button was pressed.
                                                clickedPosition = position;
                                                launchHashKeyActivity(structures.get(clickedPosition).getOutputSubtype(), value, field.getId(), structures.get(position).getViewGroupId());
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        //Address_single_line
                        else if (structures.get(i).getInterfaceType().equalsIgnoreCase("address_single_line")) {
                            EditText field = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                            field.setText("" + colvalue);
                        }
                        //Email
                        else if (structures.get(i).getInterfaceType().equalsIgnoreCase("email")) {
                            final EditText field = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                            field.setText("" + colvalue);
                            try {
                                if (structures.get(i).getOutputSubtype().equalsIgnoreCase(AppConstants.aadhaarMobileHashKey) || structures.get(i).getOutputSubtype().equalsIgnoreCase(AppConstants.aadhaarEmailHashKey)) {
                                    field.setText("");
                                    View layout = containerLayout.findViewById(structures.get(i).getViewGroupId());
                                    final Button btnVerify = layout.findViewById(R.id.btn_verify);
                                    btnVerify.setTag(R.string.btn_hash_verify);
                                    structures.get(i).setVisibleBtnAdharhHashVerify(true);
                                    field.setEnabled(false);
                                    btnVerify.setVisibility(View.VISIBLE);
                                    final String value = colvalue;
                                    final int position = i;
                                    btnVerify.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                clickedPosition = position;
                                                launchHashKeyActivity(structures.get(clickedPosition).getOutputSubtype(), value, field.getId(), structures.get(position).getViewGroupId());
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        //Name_single_line
                        else if (structures.get(i).getInterfaceType().equalsIgnoreCase("name_single_line")) {
                            EditText field = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                            field.setText("" + colvalue);
                        }
                        //Numeric
                        else if (structures.get(i).getInterfaceType().equalsIgnoreCase("numeric")) {
                            final EditText field = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                            field.setText("" + colvalue);
                            try {
                                if (structures.get(i).getOutputSubtype().equalsIgnoreCase(AppConstants.aadhaarMobileHashKey) || structures.get(i).getOutputSubtype().equalsIgnoreCase(AppConstants.aadhaarEmailHashKey)) {
                                    field.setText("");
                                    View layout = containerLayout.findViewById(structures.get(i).getViewGroupId());
                                    final Button btnVerify = layout.findViewById(R.id.btn_verify);
                                    btnVerify.setTag(R.string.btn_hash_verify);
                                    structures.get(i).setVisibleBtnAdharhHashVerify(true);
                                    field.setEnabled(false);
                                    btnVerify.setVisibility(View.VISIBLE);
                                    final String value = colvalue;
                                    final int position = i;
                                    btnVerify.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                clickedPosition = position;
                                                launchHashKeyActivity(structures.get(clickedPosition).getOutputSubtype(), value, field.getId(), structures.get(position).getViewGroupId());
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        //Phone
                        else if (structures.get(i).getInterfaceType().equalsIgnoreCase("phone")) {
                            final EditText field = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                            field.setText("" + colvalue);
                            try {
                                if (structures.get(i).getOutputSubtype().equalsIgnoreCase(AppConstants.aadhaarMobileHashKey) || structures.get(i).getOutputSubtype().equalsIgnoreCase(AppConstants.aadhaarEmailHashKey)) {
                                    field.setText("");
                                    View layout = containerLayout.findViewById(structures.get(i).getViewGroupId());
                                    final Button btnVerify = layout.findViewById(R.id.btn_verify);
                                    btnVerify.setTag(R.string.btn_hash_verify);
                                    structures.get(i).setVisibleBtnAdharhHashVerify(true);
                                    field.setEnabled(false);
                                    btnVerify.setVisibility(View.VISIBLE);
                                    final String value = colvalue;
                                    final int position = i;
                                    btnVerify.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                clickedPosition = position;
                                                launchHashKeyActivity(structures.get(clickedPosition).getOutputSubtype(), value, field.getId(), structures.get(position).getViewGroupId());
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Checkboxes
                        else if (structures.get(i).getInterfaceType().equalsIgnoreCase("checkboxes")) {
                            // Logged before the comma test, so the value is recorded even when no
                            // box changes.
                            t.a.a.d("bindProviderOutput checkboxes value " + colvalue);
                            String[] valueArry = null;
                            // Checkboxes are only touched when the value contains a comma. A
                            // single option such as "Yes", or an empty value, leaves the current
                            // ticks exactly as they were.
                            if (colvalue.contains(",")) {
                                // Items are neither trimmed nor de-duplicated. "Red,Blue" ticks
                                // the boxes labelled "red" and "BLUE" because matching ignores
                                // case. "Red, Blue" yields " Blue", which matches no box. A
                                // repeated item ticks the same box twice, with no effect.
                                valueArry = colvalue.split(",");
                                try {
                                    View layout = containerLayout.findViewById(structures.get(i).getViewGroupId());
                                    LinearLayout addchkoptions = layout.findViewById(R.id.lnr_checkbox_container);
                                    // All boxes are cleared first, so only the values from the
                                    // provider end up ticked.
                                    for (int j = 0; j < addchkoptions.getChildCount(); j++) {
                                        View v = addchkoptions.getChildAt(j);
                                        if (v instanceof CheckBox) {
                                            ((CheckBox) v).setChecked(false);
                                        }
                                    }
                                    for (int k = 0; k < valueArry.length; k++) {
                                        String selected_value = valueArry[k];
                                        for (int j = 0; j < addchkoptions.getChildCount(); j++) {
                                            View v = addchkoptions.getChildAt(j);
                                            if (v instanceof CheckBox) {
                                                String label = "" + ((CheckBox) v).getText();
                                                if (selected_value.equalsIgnoreCase("" + label)) {
                                                    t.a.a.d("bindProviderOutput colvalue selected_value " + selected_value);
                                                    ((CheckBox) v).setChecked(true);
                                                }
                                            } else {
                                                t.a.a.d("bindProviderOutput checkboxes value1 elseee ");
                                            }
                                        }
                                    }
                                } catch (Exception ee) {
                                    ee.printStackTrace();
                                }
                            }
                        }

                        // drop_down
                        else if (structures.get(i).getInterfaceType().equalsIgnoreCase("drop_down")) {
                            t.a.a.d("bindProviderOutput drop_down value " + colvalue);
                            // List.indexOf compares with equals, so this match is case-sensitive,
                            // unlike the other branches. With options [Select, Yes, No], "No"
                            // gives 2, while "no" gives -1 and falls back to position 0.
                            int spinnerPosition = structures.get(i).getDropDownOptions().indexOf(colvalue);
                            try {
                                View layout = containerLayout.findViewById(structures.get(i).getViewGroupId());
                                Spinner spinnerDropdown = layout.findViewById(R.id.spinner);
                                // An unmatched value leaves the spinner on its first entry, not on
                                // the previous selection.
                                if (spinnerPosition != -1) {
                                    spinnerDropdown.setSelection(spinnerPosition);
                                } else {
                                    spinnerDropdown.setSelection(0);
                                }

                            } catch (Exception ee) {
                                ee.printStackTrace();
                            }
                        }
                        // radio_boxes
                        else if (structures.get(i).getInterfaceType().equalsIgnoreCase("radio_boxes")) {
                            t.a.a.d("bindProviderOutput radio_boxes value " + colvalue);
                            try {
                                View layout = containerLayout.findViewById(structures.get(i).getViewGroupId());
                                RadioGroup radioGroup = layout.findViewById(R.id.radiogroup);
                                // Every button is unchecked before matching, so a stale choice
                                // does not survive a new response.
                                for (int j = 0; j < radioGroup.getChildCount(); j++) {
                                    View v = radioGroup.getChildAt(j);
                                    if (v instanceof RadioButton) {
                                        ((RadioButton) v).setChecked(false);
                                    }
                                }
                                // Matching ignores case. If no label matches, the group is left
                                // with nothing checked, because every button was cleared just
                                // above.
                                for (int k = 0; k < radioGroup.getChildCount(); k++) {
                                    View v = radioGroup.getChildAt(k);
                                    if (v instanceof RadioButton) {
                                        String label = "" + ((RadioButton) v).getText();
                                        if (colvalue.equalsIgnoreCase("" + label)) {
                                            t.a.a.d("bindProviderOutput radio_boxes selected_value " + colvalue);
                                            ((RadioButton) v).setChecked(true);
                                        }
                                    } else {
                                        t.a.a.d("bindProviderOutput radio_boxes value1 elseee ");
                                    }
                                }
                            } catch (Exception e) {
                                try {
                                    e.printStackTrace();
                                } catch (Exception es) {
                                    es.printStackTrace();
                                }
                            }

                        }
                        // single_slider
                        else if (structures.get(i).getInterfaceType().equalsIgnoreCase("single_slider")) {
                        }

                        // date_time
                        else if (structures.get(i).getInterfaceType().equalsIgnoreCase("date_time")) {
                            EditText field = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                            field.setText("" + colvalue);
                        }
                        // location
                        else if (structures.get(i).getInterfaceType().equalsIgnoreCase("location")) {
                            EditText field = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                            field.setText("" + colvalue);
                        }
                        // rating
                        else if (structures.get(i).getInterfaceType().equalsIgnoreCase("rating")) {
                        }
                        // currency
                        else if (structures.get(i).getInterfaceType().equalsIgnoreCase("currency")) {
                            EditText field = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                            field.setText("" + colvalue);
                        }
                        // reference_id
                        else if (structures.get(i).getInterfaceType().equalsIgnoreCase("refrence_id")) {
                            // Only the type spelled "refrence_id" (any case) reaches this branch.
                            // A form that sends "reference_id" falls through and gets no value
                            // bound.
                            EditText field = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                            field.setText("" + colvalue);
                        }
                        // url
                        else if (structures.get(i).getInterfaceType().equalsIgnoreCase("url")) {
                            EditText field = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                            field.setText("" + colvalue);
                        }
                        // nfc
                        else if (structures.get(i).getInterfaceType().equalsIgnoreCase("nfc")) {
                        }
                        // image_landscape & image_portrait
                        else if (structures.get(i).getInterfaceType().equalsIgnoreCase("image_portrait") || structures.get(i).getInterfaceType().equalsIgnoreCase("image_landscape")) {

                            try {
                                String mobileImagePath = "";
                                t.a.a.d("providerRequest output sub type " + structures.get(i).getOutputSubtype());

                                // An empty provider value resets the slot to its placeholder. It
                                // blanks the column in imagePaths, the structure and fieldValues,
                                // drops the stored media record, and then re-runs dependencies
                                // because the field's value has changed.
                                if (colvalue.length() == 0) {
                                    // The image slot is found through the label's registered view
                                    // id. A label missing from viewIds throws and is caught below.
                                    int imageId = viewIds.get(structures.get(i).getLabelName());
                                    ImageView crossView = null;
                                    if ((structures.get(i).getInterfaceType()).equalsIgnoreCase("image_portrait")) {
                                        crossView = bindPortraitView(imageId, 0, View.GONE, v7().getString(R.string.text_click));
                                    } else {
                                        crossView = configureImageSlot(View.GONE, imageId, v7().getString(R.string.text_click));
                                    }
                                    imagePaths.put(structures.get(i).getColumnName(), "");
                                    structures.get(i).setColumnValue("");
                                    fieldValues.put(structures.get(i).getColumnName(), "");
                                    if ((structures.get(i).getInterfaceType()).equalsIgnoreCase("sign_portrait")) {
                                        crossView.setImageResource(R.drawable.ic_interface_default_signature);
                                        crossView.setTag(R.drawable.ic_interface_default_camera);
                                    } else {
                                        crossView.setImageResource(R.drawable.ic_interface_default_camera);
                                        crossView.setTag(R.drawable.ic_interface_default_camera);
                                    }
                                    crossView.setScaleType(ImageView.ScaleType.CENTER);
                                    try{
                                        // The record key is the task's unq_id plus "_" plus the
                                        // column. For unq_id "T9" and column "photo" it is
                                        // "T9_photo", the same key that saveTaskMedia writes
                                        // below, so clearing and saving address one record.
                                        activityPresenter.clearFileRecord(taskMetaData.getUnq_id() + "_" + structures.get(i).getColumnName());
                                    } catch(Exception e){
                                        e.printStackTrace();
                                    }
                                    try {
                                        // Dependent fields are recomputed only when this structure
                                        // declares a dependency.
                                        if(structures.get(i).hasDependency()) {
                                            activityPresenter.performDependency(structures.get(i));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // Only the subtypes "base64" and "url" are handled. Any other
                                    // non-empty subtype leaves the slot and the stored values
                                    // unchanged. A null subtype throws and is caught by the image
                                    // branch's catch.
                                    if (structures.get(i).getOutputSubtype().equalsIgnoreCase("base64")) {
                                        Bitmap bmp = FileUtils.decodeBase64Bitmap(colvalue);
                                        t.a.a.d("providerRequest output sub type bitmpa nmp " + bmp);
                                        // If decoding yields no bitmap, or the save fails, nothing
                                        // is updated and the slot keeps whatever it showed before.
                                        if (bmp != null) {
                                            // File name layout is
                                            // locale_id-state_timestamp_userId_column_I.JPEG.
                                            // Locale "en", task id 12, state 3, user 7 and column
                                            // "photo" give "en_12-3_<timestamp>_7_photo_I.JPEG".
                                            // The timestamp keeps repeated saves for one column
                                            // from sharing a name.
                                            mobileImagePath = prefsDataManager.getLocale().concat("_").concat("" + taskMetaData.getId()).concat("-").concat("" + taskMetaData.getState())
                                                    + "_" + DateUtils.getTimestampId() + "_" + mDataManager.getLoginUserId() + "_"
                                                    + structures.get(i).getColumnName() + "_I.JPEG";

                                            String filename = mobileImagePath;
                                            // Views and stored values change only after the bitmap
                                            // has been written under that name.
                                            if (FileUtils.saveBitmap(bmp, filename, Z6())) {
                                                try {
                                                    int imageId = viewIds.get(structures.get(i).getLabelName());
                                                    ImageView crossView = null;
                                                    t.a.a.d("getInterface_type ****   " + structures.get(i).getInterfaceType());
                                                    if ((structures.get(i).getInterfaceType()).equalsIgnoreCase("image_portrait")) {
                                                        // The bitmap is shown directly, so no reload from
                                                        // disk is needed.
                                                        crossView = bindPortraitView(imageId, 0, 0, v7().getString(R.string.text_reclick));
                                                        crossView.setImageBitmap(bmp);
                                                        crossView.setTag(R.drawable.ic_interface_default_signature);
                                                        t.a.a.d("getInterface_type portrait   ****   " + structures.get(i).getInterfaceType());
                                                    } else if ((structures.get(i).getInterfaceType()).equalsIgnoreCase("image_landscape")) {
                                                        crossView = configureImageSlot(0, imageId, v7().getString(R.string.text_reclick));
                                                        crossView.setImageBitmap(bmp);
                                                        // Landscape slots crop to fill; the cleared state at
                                                        // the top uses CENTER for the placeholder icon.
                                                        crossView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                                        crossView.setTag(R.drawable.ic_interface_default_signature);
                                                        t.a.a.d("getInterface_type landscape ****   " + structures.get(i).getInterfaceType());
                                                    }
                                                    // The form maps keep the bare file name. The media
                                                    // record below stores the full internal path built
                                                    // from that same name.
                                                    fieldValues.put(structures.get(i).getColumnName(), mobileImagePath);
                                                    structures.get(i).setColumnValue(mobileImagePath);
                                                    imagePaths.put(structures.get(i).getColumnName(), mobileImagePath);
                                                    TaskMedia object = new TaskMedia();
                                                    // The row id is unq_id + "_" + column, so each task
                                                    // column maps to one media row key.
                                                    object.setRow_unq_id(taskMetaData.getUnq_id() + "_" + structures.get(i).getColumnName());
                                                    object.setTask_unq_id(taskMetaData.getUnq_id());
                                                    object.setForm_id(taskMetaData.getForm_id());
                                                    object.setCol_name(structures.get(i).getColumnName());
                                                    // The record's value is the absolute internal path,
                                                    // while fieldValues holds only the name. Code
                                                    // reading either one must not expect the other form.
                                                    object.setCol_value(FileUtils.getInternalFilePath(Z6(), filename));
                                                    t.a.a.d("interfacetype 111111  " + structures.get(i).getInterfaceType());
                                                    object.setInterface_type(structures.get(i).getInterfaceType());
                                                    // Saved only after the views and maps are updated. A
                                                    // failure here is caught and leaves them updated
                                                    // anyway.
                                                    activityPresenter.saveTaskMedia(object);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    } else if (structures.get(i).getOutputSubtype().equalsIgnoreCase("url")) {
                                        try {
                                            int imageId = viewIds.get(structures.get(i).getLabelName());
                                            t.a.a.d("getInterface_type ****   " + structures.get(i).getInterfaceType());
                                            if ((structures.get(i).getInterfaceType()).equalsIgnoreCase("image_portrait")) {
                                                ImageView crossView = bindPortraitView(imageId, 0, 0, v7().getString(R.string.text_reclick));
                                                if (colvalue.startsWith("http://") || colvalue.startsWith("https://")) {
                                                    // The URL is first passed through resolveFileUrl
                                                    // together with the company, and it is the result
                                                    // that gets loaded.
                                                    String imgUrl = AzureSasUtils.resolveFileUrl(colvalue, mDataManager.getCompany());
                                                    PicassoHelper.loadImage(imgUrl + "", crossView, Z6());
                                                }
                                                crossView.setTag(R.drawable.ic_interface_default_signature);
                                                t.a.a.d("getInterface_type portrait   ****   " + structures.get(i).getInterfaceType());
                                            } else if ((structures.get(i).getInterfaceType()).equalsIgnoreCase("image_landscape")) {
                                                ImageView crossView = configureImageSlot(0, imageId, v7().getString(R.string.text_reclick));
                                                if (colvalue.startsWith("http://") || colvalue.startsWith("https://")) {
                                                    String imgUrl = AzureSasUtils.resolveFileUrl(colvalue, mDataManager.getCompany());
                                                    PicassoHelper.loadImage(imgUrl + "", crossView, Z6());
                                                }
                                                // Both image branches reuse the reclick caption; a
                                                // portrait slot keeps the scale type set by
                                                // bindPortraitView.
                                                crossView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                                crossView.setTag(R.drawable.ic_interface_default_signature);
                                                t.a.a.d("getInterface_type landscape ****   " + structures.get(i).getInterfaceType());
                                            }
                                            // Unlike the base64 path, no media record is saved
                                            // here. The remote URL itself is the stored value for
                                            // the column.
                                            fieldValues.put(structures.get(i).getColumnName(), colvalue);
                                            structures.get(i).setColumnValue(colvalue);
                                            // All three stores are kept in step, so a later read
                                            // from any of them gives the same URL.
                                            imagePaths.put(structures.get(i).getColumnName(), colvalue);
                                        } catch (Exception e) {
                                            e.printStackTrace();

                                        }
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }
                        // file_attachment
                        else if (structures.get(i).getInterfaceType().equalsIgnoreCase("file_attachment")) {
                            try {
                                View view = containerLayout.findViewById(structures.get(i).getViewGroupId());
                                final RelativeLayout wrapper = view.findViewById(R.id.img_wrapper);
                                final Button text = view.findViewById(R.id.attachDocument);
                                final Button delete = view.findViewById(R.id.delete);
                                // A non-empty value that does not start with "http" matches
                                // neither branch. The attachment view and its stored value are
                                // then left as they were.
                                if (colvalue.length() == 0) {
                                    try {
                                        structures.get(i).setColumnValue("");
                                        fieldValues.put(structures.get(i).getColumnName(), "");
                                        // An empty value returns the slot to its attach state:
                                        // attach caption, no delete button, grey background.
                                        text.setText(B7(R.string.text_attach_file));
                                        delete.setVisibility(View.GONE);
                                        wrapper.setBackgroundColor(v7().getColor(R.color.colorGreyImageBG));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (colvalue.startsWith("http") || colvalue.startsWith("https")) {
                                    try {
                                        text.setText(B7(R.string.text_view));
                                        delete.setVisibility(View.VISIBLE);
                                        wrapper.setBackgroundColor(v7().getColor(R.color.completedGreenPrimary));
                                        try{
                                            // The URL becomes the field's value, so the view
                                            // action and a later submit both see it.
                                            structures.get(i).setColumnValue(""+colvalue);
                                            fieldValues.put(structures.get(i).getColumnName(), ""+colvalue);
                                        } catch(Exception e){
                                            e.printStackTrace();
                                        }
                                        try {
                                            final String fileValue = colvalue;
                                            final int position = i;
                                            // Delete clears the stored value and restores the
                                            // attach state of the caption, button and background.
                                            delete.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    try {
                                                        structures.get(position).setColumnValue("");
                                                        fieldValues.put(structures.get(position).getColumnName(), "");
                                                        text.setText(B7(R.string.text_attach_file));
                                                        v.setVisibility(View.GONE);
                                                        wrapper.setBackgroundColor(v7().getColor(R.color.colorGreyImageBG));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                            try {
                                                final String fileSaved = fileValue;
                                                wrapper.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        try {
                                                            t.a.a.d("fileAttachmentUri: fileSaved " + fileValue);
                                                            // fileSaved is the value captured when this listener
                                                            // was set. An empty one opens the picker for this
                                                            // field instead of a viewer.
                                                            if (fileSaved == null || fileSaved.length() == 0) {
                                                                selectedLabel = structures.get(position).getLabelName();
                                                                openDocumentPicker();
                                                            } else if ((fileValue.startsWith("http://") || fileValue.startsWith("https://"))) {
                                                                // The extension test uses contains, so it also
                                                                // matches a query string or path segment. For
                                                                // example, ".../a.pdf?sig=x" opens through openFile,
                                                                // while ".../page" goes to openUrlInActivity. ".mpe"
                                                                // already covers anything that ".mpeg" matches.
                                                                if (fileValue.toString().contains(".pdf") || fileValue.toString().contains(".jpg") || fileValue.toString().contains(".jpeg") ||
                                                                        fileValue.toString().contains(".png") || fileValue.toString().contains(".3gp") || fileValue.toString().contains(".mpg") ||
                                                                        fileValue.toString().contains(".mpeg") || fileValue.toString().contains(".mpe") || fileValue.toString().contains(".mp4") ||
                                                                        fileValue.toString().contains(".avi")) {
                                                                    FileUtils.openFile(g7(), fileValue);
                                                                } else {
                                                                    FileUtils.openUrlInActivity(Z6(), fileValue);
                                                                }
                                                            } else {
                                                                FileUtils.openFile(g7(), fileValue);
                                                            }
                                                        } catch (Exception exxx) {
                                                            exxx.printStackTrace();
                                                        }
                                                    }
                                                });
                                            } catch (Exception ex99) {
                                                ex99.printStackTrace();
                                            }
                                            try {
                                                text.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        try {
                                                            // The action follows the button's current label, not
                                                            // the value captured at bind time. After delete
                                                            // resets the label to attach, the same button opens
                                                            // the picker instead.
                                                            if (((Button) v).getText().toString().equalsIgnoreCase(B7
                                                                    (R.string.text_view))) {
                                                                try {
                                                                    // This click reads the structure's current value, so
                                                                    // it sees a later change, such as a clear from
                                                                    // delete. The wrapper listener, by contrast, works
                                                                    // from the value captured at bind time.
                                                                    String fileValue = "" + structures.get(position).getColumnValue() ;
                                                                    t.a.a.d("fileAttachmentUri: fileSaved " + fileValue);
                                                                    if (fileValue != null && fileValue.length() != 0) {
                                                                        if (((fileValue.startsWith("http://") || fileValue.startsWith("https://")))) {
                                                                            if (fileValue.toString().contains(".pdf") || fileValue.toString().contains(".jpg") || fileValue.toString().contains(".jpeg") ||
                                                                                    fileValue.toString().contains(".png") || fileValue.toString().contains(".3gp") || fileValue.toString().contains(".mpg") ||
                                                                                    fileValue.toString().contains(".mpeg") || fileValue.toString().contains(".mpe") || fileValue.toString().contains(".mp4") ||
                                                                                    fileValue.toString().contains(".avi")) {
                                                                                FileUtils.openFile(g7(), fileValue);
                                                                            } else {
                                                                                FileUtils.openUrlInActivity(Z6(), fileValue);
                                                                            }
                                                                        } else {
                                                                            // A value that is not a URL is treated as a file
                                                                            // name and resolved to the app's internal path
                                                                            // before opening.
                                                                            String fillll = FileUtils.getInternalFilePath(Z6(), ""+structures.get(position).getColumnValue());
                                                                            FileUtils.openFile(g7(), fillll);
                                                                        }
                                                                    }
                                                                } catch (Exception ers) {
                                                                    ers.printStackTrace();
                                                                }
                                                            } else {
                                                                // selectedLabel records which field the picked
                                                                // document belongs to, so it must be set before the
                                                                // picker opens.
                                                                selectedLabel = structures.get(position).getLabelName();
                                                                openDocumentPicker();
                                                            }
                                                        } catch (Exception ex999) {
                                                            ex999.printStackTrace();
                                                        }
                                                    }
                                                });
                                            } catch (Exception ey4) {
                                                ey4.printStackTrace();
                                            }
                                        } catch (Exception ey) {
                                            ey.printStackTrace();
                                        }
                                    } catch (Exception ii) {
                                        ii.printStackTrace();
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
            }
            /**Code to show the data from provider end*/
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
