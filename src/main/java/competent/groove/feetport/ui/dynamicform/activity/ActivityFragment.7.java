package competent.groove.feetport.ui.dynamicform.activity;

import android.graphics.Bitmap;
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
import competent.groove.feetport.ui.audio.AudioController;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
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
 * Fragment that shows a dynamic form built from the ActivityStructure list and fills its fields
 * from provider responses. Field values are kept in three places in step: the structure's column
 * value, fieldValues and capturedValues, the two maps keyed by column name.
 */
public class ActivityFragment extends BaseFragment implements FormCallback, SlidingUpPanelLayout.PanelSlideListener, AudioController.AudioView, ActivityEvents.ActivityView, h.p.a.a.a_2<List<ActivityStructure>> {
    TaskMetaData taskMetaData;
    List<ActivityStructure> structures;
    HashMap<String, String> fieldValues;
    @Inject
    ActivityPresenter activityPresenter;
    private FormsMetaData formsMetaData;
    @BindView(R.id.formContainer)
    LinearLayout containerLayout;
    /**
     * Holds the structure index of the field whose hash-key verification was started last; it is
     * an index into structures, not a count.
     */
    int pendingCount;
    String pendingKey = "";
    @Inject
    DataManager mDataManager;

    @Inject
    PrefsDataManager prefsDataManager;

    /**
     * Maps a field's label name to the id of its input view. Text-like outputs are looked up here,
     * so each such field's label must be present, or binding of the whole response stops.
     */
    HashMap<String, Integer> viewIds = new HashMap<>();
    /**
     * Keyed by column name, like fieldValues; image bindings write the same value to both maps and
     * to the structure.
     */
    HashMap<String, String> capturedValues = new HashMap<>();
    /**
     * Label name of the field a document is being picked for; set just before the picker is
     * opened.
     */
    String currentFieldName = "";

    /**
     * Fills every form field that is bound as output of the given provider with the value from its response.
     */
    private void bindProviderOutput(JSONObject object, String providerName) {
        try {
            // Only structures whose provider name matches, ignoring case, and whose direction is
            // "output" are touched; every other field keeps its current value.
            for (int i = 0; i < structures.size(); i++) {
                try {
                    if (structures.get(i).getProviderName() != null) {
                        if (structures.get(i).getProviderName().equalsIgnoreCase(providerName)) {
                            if (structures.get(i).getProviderDirection() != null) {
                                if (structures.get(i).getProviderDirection().equalsIgnoreCase("output")) {
                                    // Stays empty when the response is null, lacks the key or
                                    // cannot be read, so a null response binds every matching
                                    // output field as empty: texts are cleared and images and
                                    // attachments go back to their defaults.
                                    String value = "";
                                    try {
                                        if (object != null && object.has(structures.get(i).getProviderKey()))
                                            value = object.getString(structures.get(i).getProviderKey());
                                    } catch (JsonIOException e) {
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        value = "";
                                    }
                                    try {

                                        // An exception here goes to the catch below, which returns
                                        // and leaves all later fields unbound. A label missing
                                        // from viewIds does this, because unboxing its null id
                                        // throws.
                                        if (structures.get(i).getInterfaceType().equalsIgnoreCase("text")) {
                                            final EditText editText = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                                            editText.setText("" + value);

                                            try {
                                                // hash-key outputs stay hidden until they are verified through the button
                                                if (structures.get(i).getOutputSubtype().equalsIgnoreCase(AppConstants.aadhaarMobileHashKey)
                                                        || structures.get(i).getOutputSubtype().equalsIgnoreCase(AppConstants.aadhaarEmailHashKey)) {
                                                    editText.setText("");
                                                    editText.setEnabled(false);
                                                    View rootLayout = containerLayout.findViewById(structures.get(i).getViewGroupId());
                                                    Button btnVerify = (Button) rootLayout.findViewById(R.id.btn_verify);
                                                    btnVerify.setVisibility(View.VISIBLE);
                                                    structures.get(i).setVisibleBtnAdharhHashVerify(true);
                                                    btnVerify.setTag(R.string.btn_hash_verify);
                                                    // Final copies are needed because the anonymous
                                                    // listener can only capture effectively final
                                                    // locals; i and value will have moved on by the time
                                                    // the button is clicked.
                                                    final int position = i;
                                                    final String finalValue = value;
                                                    btnVerify.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            try {
                                                                // Stored before verification starts, so pendingCount
                                                                // already names this field while
                                                                // startKeyVerification runs.
                                                                pendingCount = position;
                                                                // The provider value captured at bind time is
                                                                // passed, not the field text, which was cleared and
                                                                // disabled above.
                                                                startKeyVerification(structures.get(position).getOutputSubtype(), finalValue, editText.getId(), structures.get(position).getViewGroupId());
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    });
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("address_single_line")) {
                                            EditText editText = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                                            editText.setText("" + value);
                                        } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("email")) {
                                            final EditText editText = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                                            editText.setText("" + value);
                                            try {
                                                // Same hash-key handling as for text: the field
                                                // shows nothing and stays disabled, and only the
                                                // verify button carries the provider value.
                                                if (structures.get(i).getOutputSubtype().equalsIgnoreCase(AppConstants.aadhaarMobileHashKey)
                                                        || structures.get(i).getOutputSubtype().equalsIgnoreCase(AppConstants.aadhaarEmailHashKey)) {
                                                    editText.setText("");
                                                    View rootLayout = containerLayout.findViewById(structures.get(i).getViewGroupId());
                                                    Button btnVerify = (Button) rootLayout.findViewById(R.id.btn_verify);
                                                    btnVerify.setTag(R.string.btn_hash_verify);
                                                    structures.get(i).setVisibleBtnAdharhHashVerify(true);
                                                    editText.setEnabled(false);
                                                    btnVerify.setVisibility(View.VISIBLE);
                                                    final int position = i;
                                                    final String finalValue = value;
                                                    btnVerify.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            try {
                                                                pendingCount = position;
                                                                startKeyVerification(structures.get(position).getOutputSubtype(), finalValue, editText.getId(), structures.get(position).getViewGroupId());
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    });
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("name_single_line")) {

                                            EditText editText = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                                            editText.setText("" + value);


                                        } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("numeric")) {
                                            final EditText editText = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                                            editText.setText("" + value);
                                            try {
                                                // Same hash-key handling as for text and email
                                                // fields.
                                                if (structures.get(i).getOutputSubtype().equalsIgnoreCase(AppConstants.aadhaarMobileHashKey)
                                                        || structures.get(i).getOutputSubtype().equalsIgnoreCase(AppConstants.aadhaarEmailHashKey)) {
                                                    editText.setText("");
                                                    View rootLayout = containerLayout.findViewById(structures.get(i).getViewGroupId());
                                                    Button btnVerify = (Button) rootLayout.findViewById(R.id.btn_verify);
                                                    btnVerify.setTag(R.string.btn_hash_verify);
                                                    structures.get(i).setVisibleBtnAdharhHashVerify(true);
                                                    editText.setEnabled(false);
                                                    btnVerify.setVisibility(View.VISIBLE);
                                                    final int position = i;
                                                    final String finalValue = value;
                                                    btnVerify.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            try {
                                                                pendingCount = position;
                                                                startKeyVerification(structures.get(position).getOutputSubtype(), finalValue, editText.getId(), structures.get(position).getViewGroupId());
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    });
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("phone")) {
                                            final EditText editText = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                                            editText.setText("" + value);
                                            try {
                                                // Same hash-key handling as for text, email and
                                                // numeric fields.
                                                if (structures.get(i).getOutputSubtype().equalsIgnoreCase(AppConstants.aadhaarMobileHashKey)
                                                        || structures.get(i).getOutputSubtype().equalsIgnoreCase(AppConstants.aadhaarEmailHashKey)) {

                                                    editText.setText("");
                                                    View rootLayout = containerLayout.findViewById(structures.get(i).getViewGroupId());
                                                    Button btnVerify = (Button) rootLayout.findViewById(R.id.btn_verify);
                                                    btnVerify.setTag(R.string.btn_hash_verify);
                                                    structures.get(i).setVisibleBtnAdharhHashVerify(true);
                                                    editText.setEnabled(false);
                                                    btnVerify.setVisibility(View.VISIBLE);
                                                    final int position = i;
                                                    final String finalValue = value;
                                                    btnVerify.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            try {
                                                                pendingCount = position;
                                                                startKeyVerification(structures.get(position).getOutputSubtype(), finalValue, editText.getId(), structures.get(position).getViewGroupId());
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    });
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("checkboxes")) {
                                            t.a.a.d("bindProviderOutput checkboxes value " + "" + value);
                                            if (value.contains(",")) {
                                                // Each comma-separated part is matched against the
                                                // checkbox labels; for example "Red,Blue" checks the
                                                // boxes labelled Red and Blue and leaves the others
                                                // unchecked.
                                                String value1[] = value.split(",");
                                                try {
                                                    View rootView = containerLayout.findViewById(structures.get(i).getViewGroupId());
                                                    LinearLayout lnr = rootView.findViewById(R.id.lnr_checkbox_container);
                                                    // All boxes are cleared first, so the result shows
                                                    // only the values in this response and not ones left
                                                    // from an earlier binding.
                                                    for (int index = 0; index < lnr.getChildCount(); index++) {
                                                        View checkboxView = lnr.getChildAt(index);
                                                        if (checkboxView instanceof CheckBox) {
                                                            CheckBox checkBox = (CheckBox) checkboxView;
                                                            checkBox.setChecked(false);
                                                        }
                                                    }

                                                    for (int j = 0; j < value1.length; j++) {
                                                        String selected_value = value1[j];
                                                        for (int index = 0; index < lnr.getChildCount(); index++) {
                                                            View checkboxView = lnr.getChildAt(index);
                                                            if (checkboxView instanceof CheckBox) {
                                                                CheckBox checkBox = (CheckBox) checkboxView;
                                                                String colvalue = "" + checkBox.getText();
                                                                // Matching ignores case but not surrounding spaces,
                                                                // so a part must equal the label text exactly apart
                                                                // from case.
                                                                if (selected_value.equalsIgnoreCase("" + colvalue)) {
                                                                    t.a.a.d("bindProviderOutput colvalue selected_value " + selected_value);
                                                                    checkBox.setChecked(true);
                                                                }
                                                            } else {
                                                                t.a.a.d("bindProviderOutput checkboxes value1 elseee ");
                                                            }
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                        } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("drop_down")) {
                                            t.a.a.d("bindProviderOutput drop_down value " + "" + value);

                                            // List.indexOf compares with equals, so this match is
                                            // case-sensitive, unlike the checkbox and radio
                                            // matching. A value not in the options selects the
                                            // first entry.
                                            int spinnerPostion = structures.get(i).getDropDownOptions().indexOf(value);
                                            try {
                                                View rootView = containerLayout.findViewById(structures.get(i).getViewGroupId());
                                                Spinner spn = rootView.findViewById(R.id.spinner);
                                                if (spinnerPostion != -1) {
                                                    spn.setSelection(spinnerPostion);
                                                } else {
                                                    // Set The Default
                                                    spn.setSelection(0);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }


                                        } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("radio_boxes")) {
                                            t.a.a.d("bindProviderOutput radio_boxes value " + "" + value);
                                            try {
                                                View rootViewL = containerLayout.findViewById(structures.get(i).getViewGroupId());
                                                RadioGroup rootGroup = rootViewL.findViewById(R.id.radiogroup);
                                                // Every button is unchecked first, so a value that
                                                // matches no label leaves the group with nothing
                                                // selected.
                                                for (int index = 0; index < rootGroup.getChildCount(); index++) {
                                                    View radioButtonView = rootGroup.getChildAt(index);
                                                    if (radioButtonView instanceof RadioButton) {
                                                        RadioButton radioButton = (RadioButton) radioButtonView;
                                                        radioButton.setChecked(false);
                                                    }
                                                }
                                                // If more than one label matches, the group keeps
                                                // only the last one checked, because a RadioGroup
                                                // allows a single checked button.
                                                for (int index = 0; index < rootGroup.getChildCount(); index++) {
                                                    View radioButtonView = rootGroup.getChildAt(index);
                                                    if (radioButtonView instanceof RadioButton) {
                                                        RadioButton radioButton = (RadioButton) radioButtonView;
                                                        String colvalue = "" + radioButton.getText();
                                                        if (value.equalsIgnoreCase("" + colvalue)) {
                                                            t.a.a.d("bindProviderOutput radio_boxes selected_value " + value);
                                                            radioButton.setChecked(true);
                                                        }
                                                    } else {
                                                        t.a.a.d("bindProviderOutput radio_boxes value1 elseee ");
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("single_slider")) {


                                        } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("date_time")) {
                                            EditText editText = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                                            editText.setText("" + value);
                                        } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("location")) {
                                            EditText editText = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                                            editText.setText("" + value);
                                        } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("rating")) {


                                        } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("currency")) {
                                            EditText editText = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                                            editText.setText("" + value);
                                        } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("refrence_id")) {
                                            EditText editText = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                                            editText.setText("" + value);
                                        } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("url")) {
                                            EditText editText = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                                            editText.setText("" + value);
                                        } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("nfc")) {


                                        } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("image_portrait")
                                                || structures.get(i).getInterfaceType().equalsIgnoreCase("image_landscape")) {
                                            try {

                                                try {
                                                    t.a.a.d("providerRequest output sub type " + structures.get(i).getOutputSubtype());
                                                    // An empty value resets the image field: default
                                                    // picture, empty stored values and no media record,
                                                    // whatever the output subtype.
                                                    if (value.length() == 0) {
                                                        try {
                                                            final int viewId = viewIds.get(structures.get(i).getLabelName());

                                                            ImageView imageContainer = null;
                                                            if (structures.get(i).getInterfaceType().equalsIgnoreCase("image_portrait")) {
                                                                imageContainer = bindPortraitView(viewId, 0, 8, v7().getString(R.string.text_click));
                                                            } else {
                                                                imageContainer = bindCaptureButtons(8, viewId, v7().getString(R.string.text_click));
                                                            }

                                                            // All three value stores are cleared together, so
                                                            // form state and saved values agree that the image
                                                            // is gone.
                                                            capturedValues.put(structures.get(i).getColumnName(), "");
                                                            structures.get(i).setColumnValue("");
                                                            fieldValues.put(structures.get(i).getColumnName(), "");
                                                            if (structures.get(i).getInterfaceType().equalsIgnoreCase("sign_portrait")) {
                                                                imageContainer.setImageResource(R.drawable.ic_interface_default_signature);
                                                                imageContainer.setTag(R.drawable.ic_interface_default_camera);
                                                            } else {
                                                                imageContainer.setImageResource(R.drawable.ic_interface_default_camera);
                                                                imageContainer.setTag(R.drawable.ic_interface_default_camera);
                                                            }
                                                            imageContainer.setScaleType(ImageView.ScaleType.CENTER);

                                                            try {
                                                                // Uses the same "<unq_id>_<column>" key that is
                                                                // given to TaskMedia rows when an image is saved, so
                                                                // this removes the record of any earlier image for
                                                                // this field.
                                                                activityPresenter.clearFileRecord(taskMetaData.getUnq_id() + "_" + structures.get(i).getColumnName());
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }


                                                            try {
                                                                // Dependent fields are re-evaluated because this
                                                                // field's value has just changed to empty.
                                                                if (structures.get(i).hasDependency()) {
                                                                    activityPresenter.performDependency(structures.get(i));
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else if (structures.get(i).getOutputSubtype().equalsIgnoreCase("base64")) {


                                                        // A string that does not decode gives null, and then
                                                        // the field, its stored values and its media record
                                                        // are left as they were.
                                                        Bitmap bitmap = FileUtils.decodeBase64Bitmap(value);
                                                        t.a.a.d("providerRequest output sub type bitmpa nmp " + bitmap);
                                                        if (bitmap != null) {
                                                            // For example, with task id 12, state 3 and column
                                                            // "photo" the file name becomes
                                                            // "<dateFormat>_12-3_<timestampId>_<userId>_photo_I.JPEG".
                                                            // The timestamp and user id keep repeated captures
                                                            // of the same column from sharing a name.
                                                            String startName = prefsDataManager.getDateFormat().concat("_").concat(taskMetaData.getId() + "").concat("-").concat(taskMetaData.getState() + "");
                                                            String endName = startName + "_" + DateUtils.getTimestampId() + "_" + mDataManager.getLoginUserId();
                                                            final String imageFileName = endName + "_" + structures.get(i).getColumnName() + "_I.JPEG";
                                                            // If saving fails, nothing below runs, so the
                                                            // preview and the stored values keep their previous
                                                            // contents.
                                                            boolean isSaved = FileUtils.saveBitmap(bitmap, imageFileName, Z6());
                                                            if (isSaved) {
                                                                try {
                                                                    final int viewId = viewIds.get(structures.get(i).getLabelName());

                                                                    ImageView imageContainer = null;
                                                                    t.a.a.d("getInterface_type ****   " + structures.get(i).getInterfaceType());
                                                                    if (structures.get(i).getInterfaceType().equalsIgnoreCase("image_portrait")) {
                                                                        imageContainer = bindPortraitView(viewId, 0, 0, v7().getString(R.string.text_reclick));
                                                                        imageContainer.setImageBitmap(bitmap);
                                                                        imageContainer.setTag(R.drawable.ic_interface_default_signature);
                                                                        t.a.a.d("getInterface_type portrait   ****   " + structures.get(i).getInterfaceType());
                                                                    } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("image_landscape")) {
                                                                        imageContainer = bindCaptureButtons(0, viewId, v7().getString(R.string.text_reclick));
                                                                        imageContainer.setImageBitmap(bitmap);
                                                                        imageContainer.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                                                        imageContainer.setTag(R.drawable.ic_interface_default_signature);
                                                                        t.a.a.d("getInterface_type landscape ****   " + structures.get(i).getInterfaceType());
                                                                    }


                                                                    fieldValues.put(structures.get(i).getColumnName(), imageFileName);
                                                                    structures.get(i).setColumnValue(imageFileName);
                                                                    capturedValues.put(structures.get(i).getColumnName(), imageFileName);

                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                    // Skips the media record, so a TaskMedia row is
                                                                    // written only after the preview and all three value
                                                                    // stores have been updated.
                                                                    continue;
                                                                }
                                                                try {

                                                                    TaskMedia taskMedia = new TaskMedia();
                                                                    // The row id is "<task unq_id>_<column>", the same
                                                                    // key clearFileRecord uses, so there is one media
                                                                    // row per field of a task.
                                                                    taskMedia.setRow_unq_id(taskMetaData.getUnq_id() + "_" + structures.get(i).getColumnName());
                                                                    taskMedia.setTask_unq_id(taskMetaData.getUnq_id());
                                                                    taskMedia.setForm_id(taskMetaData.getForm_id());
                                                                    taskMedia.setCol_name(structures.get(i).getColumnName());
                                                                    // The media row stores the internal path returned
                                                                    // here, while fieldValues and the structure hold
                                                                    // only the bare file name.
                                                                    String relativePathWrtRoot = FileUtils.getInternalFilePath(Z6(), imageFileName);
                                                                    taskMedia.setCol_value(relativePathWrtRoot);
                                                                    t.a.a.d("interfacetype 111111  " + structures.get(i).getInterfaceType());
                                                                    taskMedia.setInterface_type(structures.get(i).getInterfaceType());
                                                                    activityPresenter.saveTaskMedia(taskMedia);

                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }

                                                        }


                                                    } else if (structures.get(i).getOutputSubtype().equalsIgnoreCase("url")) {
                                                        try {
                                                            final int viewId = viewIds.get(structures.get(i).getLabelName());
                                                            t.a.a.d("getInterface_type ****   " + structures.get(i).getInterfaceType());
                                                            if (structures.get(i).getInterfaceType().equalsIgnoreCase("image_portrait")) {
                                                                ImageView imageContainer = bindPortraitView(viewId, 0, 0, v7().getString(R.string.text_reclick));

                                                                // Only http and https values are loaded into the
                                                                // preview, but the value is stored below in every
                                                                // case, so the field counts as filled even when
                                                                // nothing is shown.
                                                                if (value.startsWith("http://") || value.startsWith("https://")) {
                                                                    PicassoHelper.loadImage("" + AzureSasUtils.resolveFileUrl(value, mDataManager.getCompany()), imageContainer, Z6());
                                                                }
                                                                imageContainer.setTag(R.drawable.ic_interface_default_signature);
                                                                t.a.a.d("getInterface_type portrait   ****   " + structures.get(i).getInterfaceType());
                                                            } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("image_landscape")) {
                                                                ImageView imageContainer = bindCaptureButtons(0, viewId, v7().getString(R.string.text_reclick));
                                                                if (value.startsWith("http://") || value.startsWith("https://")) {
                                                                    PicassoHelper.loadImage("" + AzureSasUtils.resolveFileUrl(value, mDataManager.getCompany()), imageContainer, Z6());
                                                                }
                                                                imageContainer.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                                                imageContainer.setTag(R.drawable.ic_interface_default_signature);
                                                                t.a.a.d("getInterface_type landscape ****   " + structures.get(i).getInterfaceType());
                                                            }


                                                            fieldValues.put(structures.get(i).getColumnName(), value);
                                                            structures.get(i).setColumnValue(value);
                                                            capturedValues.put(structures.get(i).getColumnName(), value);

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
                                        } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("file_attachment")) {


                                            try {

                                                View attachmentLayout = containerLayout.findViewById(structures.get(i).getViewGroupId());
                                                RelativeLayout rlAttachmentWrapper = (RelativeLayout) attachmentLayout.findViewById(R.id.img_wrapper);
                                                Button btnAttach = attachmentLayout.findViewById(R.id.attachDocument);
                                                Button btnDelete = attachmentLayout.findViewById(R.id.delete);
                                                // An empty value resets the attachment: no stored
                                                // value, attach label, delete hidden and grey
                                                // background.
                                                if (value.length() == 0) {

                                                    try {
                                                        structures.get(i).setColumnValue("");
                                                        fieldValues.put(structures.get(i).getColumnName(), "");
                                                        btnAttach.setText(B7(R.string.text_attach_file));
                                                        btnDelete.setVisibility(View.GONE);
                                                        rlAttachmentWrapper.setBackgroundColor(v7().getColor(R.color.colorGreyImageBG));

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else if (value.startsWith("http") || value.startsWith("https")) {
                                                    try {
                                                        // The button label also records the mode: the attach
                                                        // listener below opens the stored file when the
                                                        // label is the "view" text, and otherwise starts a
                                                        // new pick.
                                                        btnAttach.setText(B7(R.string.text_view));
                                                        btnDelete.setVisibility(View.VISIBLE);
                                                        rlAttachmentWrapper.setBackgroundColor(v7().getColor(R.color.completedGreenPrimary));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        // Skipping ahead here leaves the stored value and
                                                        // all click handlers for this field unset.
                                                        continue;
                                                    }
                                                    try {

                                                        // Only this path sets a non-empty attachment value
                                                        // from the provider.
                                                        structures.get(i).setColumnValue("" + value);
                                                        fieldValues.put(structures.get(i).getColumnName(), "" + value);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    try {
                                                        final int position = i;
                                                        btnDelete.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                try {
                                                                    // Only the stored value and the controls are reset;
                                                                    // the file itself and any media record are not
                                                                    // touched here.
                                                                    structures.get(position).setColumnValue("");
                                                                    fieldValues.put(structures.get(position).getColumnName(), "");
                                                                    btnAttach.setText(B7(R.string.text_attach_file));
                                                                    view.setVisibility(View.GONE);
                                                                    rlAttachmentWrapper.setBackgroundColor(v7().getColor(R.color.colorGreyImageBG));
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        });
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        continue;
                                                    }
                                                    try {
                                                        // The value is captured when binding, so this
                                                        // handler keeps using it even after delete has
                                                        // cleared the stored value. The attach button reads
                                                        // the current value instead.
                                                        final String fileSaved = value;
                                                        final int position = i;
                                                        rlAttachmentWrapper.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                try {
                                                                    t.a.a.d("fileAttachmentUri: fileSaved " + fileSaved);
                                                                    if (fileSaved != null && fileSaved.length() != 0) {
                                                                        if (fileSaved.startsWith("http://") || fileSaved.startsWith("https://")) {
                                                                            // The check uses contains, not the file ending, so
                                                                            // an extension anywhere in the address counts.
                                                                            // Listed types go to openFile and anything else
                                                                            // opens in an activity.
                                                                            if (fileSaved.toString().contains(".pdf") || fileSaved.toString().contains(".jpg") ||
                                                                                    fileSaved.toString().contains(".jpeg") || fileSaved.toString().contains(".png") ||
                                                                                    fileSaved.toString().contains(".3gp") || fileSaved.toString().contains(".mpg") ||
                                                                                    fileSaved.toString().contains(".mpeg") || fileSaved.toString().contains(".mpe") ||
                                                                                    fileSaved.toString().contains(".mp4") || fileSaved.toString().contains(".avi")) {
                                                                                FileUtils.openFile(g7(), fileSaved);
                                                                            } else {
                                                                                FileUtils.openUrlInActivity(Z6(), fileSaved);
                                                                            }
                                                                        } else {
                                                                            FileUtils.openFile(g7(), fileSaved);
                                                                        }
                                                                    } else {
                                                                        // Must be set before the picker opens, because it
                                                                        // names the field the picked document is for.
                                                                        currentFieldName = structures.get(position).getLabelName();
                                                                        openDocumentPicker();
                                                                    }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        });
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    try {
                                                        final int position = i;
                                                        btnAttach.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                try {
                                                                    final Button btn = (Button) v;
                                                                    // Compares against the same "view" string that was
                                                                    // set as the label above; after a delete the label
                                                                    // is the attach text, so a click picks a new file.
                                                                    if (btn.getText().toString().equalsIgnoreCase(B7(R.string.text_view))) {
                                                                        try {
                                                                            // Read at click time, so a value cleared by delete,
                                                                            // or replaced later, is what is used.
                                                                            String fileSaved = "" + structures.get(position).getColumnValue();
                                                                            t.a.a.d("fileAttachmentUri: fileSaved " + fileSaved);

                                                                            if (fileSaved == null || fileSaved.length() == 0) {
                                                                            } else if (fileSaved.startsWith("http://") || fileSaved.startsWith("https://")) {
                                                                                if (fileSaved.toString().contains(".pdf") || fileSaved.toString().contains(".jpg") ||
                                                                                        fileSaved.toString().contains(".jpeg") || fileSaved.toString().contains(".png") ||
                                                                                        fileSaved.toString().contains(".3gp") || fileSaved.toString().contains(".mpg") ||
                                                                                        fileSaved.toString().contains(".mpeg") || fileSaved.toString().contains(".mpe") ||
                                                                                        fileSaved.toString().contains(".mp4") || fileSaved.toString().contains(".avi")) {
                                                                                    FileUtils.openFile(g7(), fileSaved);
                                                                                } else {
                                                                                    FileUtils.openUrlInActivity(Z6(), fileSaved);
                                                                                }
                                                                            } else {
                                                                                // A value that is not a web address is a file name
                                                                                // from internal storage and is turned into a full
                                                                                // path before opening.
                                                                                fileSaved = FileUtils.getInternalFilePath(Z6(), "" + structures.get(position).getColumnValue());
                                                                                FileUtils.openFile(g7(), fileSaved);
                                                                            }
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                    } else {
                                                                        currentFieldName = structures.get(position).getLabelName();
                                                                        openDocumentPicker();
                                                                    }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        });
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // Stops binding the whole response, so fields after the
                                        // failing one keep their old values.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any other failure while checking a structure also ends the loop for all
                    // later fields.
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
