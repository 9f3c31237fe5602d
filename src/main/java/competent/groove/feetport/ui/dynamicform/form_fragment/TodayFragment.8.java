package competent.groove.feetport.ui.dynamicform.form_fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import com.google.android.material.textfield.TextInputLayout;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.CollectionSearchedData;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.TaskMedia;
import competent.groove.feetport.ui.audio.model.AudioDataModel;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.camera.model.CameraSettings;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.form_fragment.view.FormView;
import competent.groove.feetport.ui.dynamicform.form_fragment.prsenter.FormPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.signature.SignatureLandscape;
import competent.groove.feetport.ui.signature.SignaturePortrait;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.FormConstants;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that builds the rows of a dynamic form and handles the results of the camera,
 * signature, collection search, e-KYC, audio and document scan screens it starts.
 */
public class TodayFragment extends BaseFragment implements FormView, FormCallback {

    private static int currentFormId2;
    int formMode;
    FormsMetaData formMetaData;
    @Inject
    TaskData taskSettings;
    Button actionButton;
    String imagePath;
    @Inject
    FormPresenter mFormPresenter;
    String formId = "";
    String formId2 = "";
    HashMap<String, String> imagePaths = new HashMap<>();
    FormsStructureData currentFormData;
    JSONArray collectionItems = new JSONArray();
    String clearedCollection = "";
    HashMap<String, String> columnValues;
    HashMap<String, Integer> columnViewIds = new HashMap<>();
    HashMap<String, Integer> labelViewIds = new HashMap<>();
    HashMap<String, Integer> labelViewIds2 = new HashMap<>();
    HashMap<String, String> accessByLabel = new HashMap<>();
    HashMap<String, String> columnByLabel = new HashMap<>();
    HashMap<String, String> requiredByLabel = new HashMap<>();
    HashMap<String, Boolean> filledByLabel = new HashMap<>();
    boolean needsNewGroup = false;
    CameraSettings cameraSettings;
    HashMap<String, String> formValues = new HashMap<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        t.a.a.d("on activity result code " + resultCode + "requestCode  " + requestCode);
        if (requestCode == AppConstants.requestCode100) {
            // Captured image or signature: show it in its card and store it as task media
            try {
                // If the result intent or its extra is absent, the outer catch ends this branch
                // and nothing is stored.
                CameraSettings cameraSettings = data.getParcelableExtra(AppConstants.paramKey);
                String fileName = cameraSettings.getImagePath();
                imagePath = FileUtils.getInternalFilePath(Z6(), fileName);
                String id = cameraSettings.getCardId();
                String coloumn = cameraSettings.getColName();
                // The card id must parse as an int; otherwise the outer catch skips everything
                // below, including saving the value.
                int layoutgroup = Integer.parseInt(id);
                t.a.a.d("layoutgroup on activity id  " + layoutgroup + " colname " + coloumn + "  path " + imagePath);
                ImageView imageView = null;
                try {
                    // Portrait capture gets a portrait image view, anything else a centre-cropped
                    // one; interfaceId6 labels the button "retake", other interfaces "reclick".
                    if (cameraSettings.getCameraOrientation().equalsIgnoreCase(FormConstants.accessId1)) {
                        if (cameraSettings.getInterfaceType().equalsIgnoreCase(FormConstants.interfaceId6)) {
                            imageView = configurePortraitImageView(layoutgroup, 0, 0, v7().getString(R.string.text_retake));
                        } else {
                            imageView = configurePortraitImageView(layoutgroup, 0, 0, v7().getString(R.string.text_reclick));
                        }
                    } else {
                        if (cameraSettings.getInterfaceType().equalsIgnoreCase(FormConstants.interfaceId6)) {
                            imageView = configureCapturedImage(0, layoutgroup, v7().getString(R.string.text_retake));
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        } else {
                            imageView = configureCapturedImage(0, layoutgroup, v7().getString(R.string.text_reclick));
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                    }
                    imageView.setTag(R.drawable.ic_interface_default_signature);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // If the file cannot be decoded, the preview and the default dependency pass are
                // skipped, but the file name is still saved below.
                final Bitmap mBitmap = decodeBitmap(imagePath);
                if (null != mBitmap) {
                    imageView.setImageBitmap(mBitmap);
                    mFormPresenter.performDefaultDependency(currentFormData);
                }
                t.a.a.d("before imagesArray " + imagePaths);
                t.a.a.d("col_name ---- " + coloumn + "  path  " + imagePath + "image name " + fileName);
                // The field value keeps only the file name, while the TaskMedia record below keeps
                // the full internal path built from it.
                imagePaths.put(coloumn, fileName);
                t.a.a.d("imagesArray " + imagePaths);
                mFormPresenter.saveFieldValue(formId2, coloumn, fileName);
                columnValues.put(coloumn, fileName);
                TaskMedia taskMedia = new TaskMedia();
                taskMedia.setTask_unq_id(formId2);
                taskMedia.setForm_id(formId);
                taskMedia.setCol_name(coloumn);
                taskMedia.setCol_value(imagePath);
                taskMedia.setInterface_type(cameraSettings.getInterfaceType());
                mFormPresenter.saveTaskMedia(taskMedia);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == AppConstants.requestCode102) {
            // Unless cancelled, open the signature screen in the matching orientation
            try {
                CameraSettings settings = data.getParcelableExtra(AppConstants.paramKey);
                // Cancellation is detected by comparing the status case-insensitively with the
                // localised cancel text.
                if (!settings.getAcknowledgementStatus().equalsIgnoreCase(B7(R.string.text_signature_cancel))) {
                    try {
                        Intent signIntent;
                        if (settings.getCameraOrientation().equalsIgnoreCase(FormConstants.accessId1)) {
                            signIntent = new Intent(Z6(),
                                    SignaturePortrait.class);
                        } else {
                            signIntent = new Intent(Z6(),
                                    SignatureLandscape.class);
                        }
                        signIntent.putExtra(AppConstants.paramKey,
                                cameraSettings);
                        // The signature screen answers with requestCode100, so its result is
                        // stored by the image branch above like a captured image.
                        startActivityForResult(signIntent, AppConstants.requestCode100);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else if (requestCode == AppConstants.requestCode101) {
            // Collection search result: a result runs the collection's success actions, none its failure actions
            JSONObject dataContent = null;
            try {
                // A null intent means no record was picked, so the collection's failure actions
                // run instead of its success actions.
                if (data != null) {
                    try {
                        dataContent = new JSONObject(data.getStringExtra(AppConstants.paramKey));
                        t.a.a.d("colection searched data *******  " + dataContent);
                        int pos = 0;
                        if (formMetaData.getForm_settings().get(0).getGeneral().getCollection() != null) {
                            // Only the first collection whose canonical name matches the cleared
                            // collection, ignoring case, is used.
                            for (pos = 0; pos < formMetaData.getForm_settings().get(0).getGeneral().getCollection().size(); pos++) {
                                t.a.a.d("colection *******  " + clearedCollection);
                                t.a.a.d("colection canname *******  " + formMetaData.getForm_settings().get(0).getGeneral().getCollection().get(pos).getCanonical_name());
                                if (clearedCollection.equalsIgnoreCase(formMetaData.getForm_settings().get(0).getGeneral().getCollection().get(pos).getCanonical_name())) {
                                    try {
                                        // Success actions run only when a non-empty list is
                                        // configured; the last argument is false here and true on
                                        // the failure path.
                                        if (formMetaData.getForm_settings().get(0).getGeneral().getCollection().get(pos).getShow_collection_on_success() != null
                                                && formMetaData.getForm_settings().get(0).getGeneral().getCollection().get(pos).getShow_collection_on_success().length() != 0) {
                                            bindCollectionValue(formMetaData.getForm_settings().get(0).getGeneral().getCollection().get(pos).getShow_collection_on_success(),
                                                    formMetaData.getForm_settings().get(0).getGeneral().getCollection().get(pos).getShow_collection_on(), false);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        CollectionSearchedData searchedData = new CollectionSearchedData();
                        // The collection record id is the task id followed by the canonical name,
                        // e.g. "T12" and "customer" give "T12customer".
                        String colluqid = formId2.concat(clearedCollection);
                        searchedData.setTask_unq_id(formId2);
                        searchedData.setColl_unq_id(colluqid);
                        searchedData.setCanonical_name(clearedCollection);
                        // A result without "id" throws here, and no collection record is saved.
                        searchedData.setId(dataContent.getString("id"));
                        mFormPresenter.saveCollectionData(searchedData);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                } else {
                    if (formMetaData.getForm_settings().get(0).getGeneral().getCollection() != null) {
                        for (int pos = 0; pos < formMetaData.getForm_settings().get(0).getGeneral().getCollection().size(); pos++) {
                            t.a.a.d("colection *******  " + clearedCollection);
                            t.a.a.d("colection canname *******  " + formMetaData.getForm_settings().get(0).getGeneral().getCollection().get(pos).getCanonical_name());
                            if (clearedCollection.equalsIgnoreCase(formMetaData.getForm_settings().get(0).getGeneral().getCollection().get(pos).getCanonical_name())) {
                                try {
                                    if (formMetaData.getForm_settings().get(0).getGeneral().getCollection().get(pos).getShow_collection_on_failed() != null
                                            && formMetaData.getForm_settings().get(0).getGeneral().getCollection().get(pos).getShow_collection_on_failed().length() != 0) {
                                        bindCollectionValue(formMetaData.getForm_settings().get(0).getGeneral().getCollection().get(pos).getShow_collection_on_failed(),
                                                formMetaData.getForm_settings().get(0).getGeneral().getCollection().get(pos).getShow_collection_on(), true);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            }
                        }
                    }
                }
                try {
                    t.a.a.d("colection collectionBinding " + collectionItems);
                    // Collection-bound fields are refilled on both the success and the failure
                    // path, but only if some field registered a binding.
                    if (collectionItems.length() > 0) {
                        bindCollectionItems(dataContent, false);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else if (requestCode == 99) {
            // e-KYC response
            try {
                t.a.a.d("onActivity data " + data);
                if (data != null) {
                    // The extra key must match the name the e-KYC screen uses, spelling included.
                    String response = data.getStringExtra("ekyc_reponse");
                    if (response != null) {
                        try {
                            JSONObject object = new JSONObject(response);
                            t.a.a.d("ekyc_reponse  response  " + object);
                            bindAadhaarData(object, data.getStringExtra(AppConstants.paramKey));
                        } catch (JSONException exception) {
                            exception.printStackTrace();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            } catch (NullPointerException exception) {
                exception.printStackTrace();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else if (requestCode == AppConstants.requestCode105) {
            try {
                AudioDataModel audioDataModel = data.getParcelableExtra(AppConstants.paramKey);
                updateAudioView(audioDataModel);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else if (requestCode == 2001) {
            try {
                t.a.a.d("resultBack******* " + data.getStringExtra("param"));
                // "param1" and "param" are passed to showScannedDocument in that order.
                showScannedDocument(data.getStringExtra("param1"), data.getStringExtra("param"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showEmptyState() {
        t.a.a.d("defaultDependentActions dependency_ids " + labelViewIds2);
        t.a.a.d("defaultDependentActions dependency_action_performed " + filledByLabel);
        // Reruns the default dependency check for the form held in the static currentFormId2.
        mFormPresenter.checkDefaultDependency(currentFormId2);
    }


    @Override
    public void showImagePicker(int pos, ViewGroup cardLayout, FormsStructureData formData) {
        try {
            if (formData.isValid()) {
                t.a.a.d("layoutGroup " + needsNewGroup + " interafce " + formData.getInterface_id());
                // A pending new group starts a fresh card once, and the flag is cleared so later
                // fields share that card.
                if (needsNewGroup) {
                    cardLayout = createCardLayout();
                    needsNewGroup = false;
                }
                LayoutInflater layoutInflater = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View child = layoutInflater.inflate(R.layout.interface_name_singleline, null);
                cardLayout.addView(child);
                child.setId(View.generateViewId());

                // These maps are keyed by column or label, so a later field with the same label or
                // column replaces the earlier entry.
                columnViewIds.put(formData.getColumn_name(), child.getId());
                labelViewIds2.put(formData.realmGet$label_name(), child.getId());
                requiredByLabel.put(formData.realmGet$label_name(), formData.getIs_required());
                columnByLabel.put(formData.realmGet$label_name(), formData.getColumn_name());
                accessByLabel.put(formData.getLabel_name(), formData.getAccess());
                // Every field starts as not yet filled.
                filledByLabel.put(formData.realmGet$label_name(), false);

                final TextInputLayout input_layout = child.findViewById(R.id.text_input_layout);
                final EditText edittext = child.findViewById(R.id.et_text);
                edittext.setMaxLines(1);
                assignViewId(edittext, formData.getColumn_name());
                input_layout.setHint(DeviceUtils.capitalize(formData.getLabel_name()));
                try {
                    updateFieldIcons(formData, child);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // Modes 5 and 2 are read-only. Mode 3 is editable only when mHere is enabled, the
                // task is not locked and isFieldVisible2 allows it. Other modes keep the enabled
                // state of the inflated layout.
                if (formMode == 5 || formMode == 2) {
                    input_layout.setEnabled(false);
                } else if (formMode == 3) {
                    if (taskSettings.isMHereEnabled() && !taskSettings.isTaskLocked()) {
                        if (isFieldVisible2(formData)) {
                            input_layout.setEnabled(true);
                        } else {
                            input_layout.setEnabled(false);
                        }
                    } else {
                        input_layout.setEnabled(false);
                    }
                }
                // The watcher is added before the stored value is set, so filling in that value
                // also runs the dependency check.
                edittext.addTextChangedListener(new FormTextWatcher(edittext, formData));
                edittext.setText("" + getColumnValue(formData.getColumn_name()));
                try {
                    if (null != formData.getMax_length()) {
                        // For example, "50" sets the counter to 50 and truncates input at 50
                        // characters. A non-numeric value leaves the field without a limit.
                        int maxLength = Integer.parseInt(formData.getMax_length());
                        input_layout.setCounterMaxLength(maxLength);
                        InputFilter[] filterArray = new InputFilter[1];
                        filterArray[0] = new InputFilter.LengthFilter(maxLength);
                        // This replaces any input filters the EditText already had.
                        edittext.setFilters(filterArray);
                    }
                } catch (NumberFormatException nfe) {
                }
                // Validation and saving run on every focus change, both gaining and losing focus;
                // the flag tells validateAndSaveField which one happened.
                edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        validateAndSaveField(formData.getColumn_name(), formData, input_layout, view, b, true);
                    }
                });
                // The default is applied after the stored value has been set and the watcher
                // attached.
                applyDefaultValue(formData, edittext);

                try {
                    // Remember the collection binding of this field
                    if (null != formData.getColection_item()) {
                        try {
                            // The collection result handler reads these entries to find the view
                            // to fill, through view_id, and how to fill it.
                            JSONObject tempObj = new JSONObject();
                            tempObj.put("collection", formData.getColection());
                            tempObj.put("collection_item", formData.getColection_item());
                            tempObj.put("view_id", edittext.getId());
                            tempObj.put("interface", "text");
                            tempObj.put("collection_used_for", formData.getCollection_used_for());
                            tempObj.put("col_state", taskSettings.getDefaultCollectionState(formData.getCollection_state()));
                            tempObj.put("label_name", formData.getLabel_name());
                            collectionItems.put(tempObj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    addCollectionItem(formData);
                    // labelViewIds maps a label to the EditText id, whereas labelViewIds2 maps it
                    // to the id of the whole row.
                    labelViewIds.put("" + formData.getLabel_name(), edittext.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    addAadhaarBinding(formData, edittext.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // SET VISIBILITY
                if (isFieldVisible(formData)) {
                    child.setVisibility(View.VISIBLE);
                } else {
                    child.setVisibility(View.GONE);
                }
            }
        } catch (IllegalStateException ileEx) {
            ileEx.printStackTrace();
        } catch (Exception exception1) {
            exception1.printStackTrace();
        }
        // This runs even when the field is invalid or building it threw, so rendering moves on to
        // the remaining fields.
        mFormPresenter.renderFields(pos, cardLayout);
    }

    /**
     * Re-evaluates the field's dependencies after every edit, using the full current text.
     */
    public class FormTextWatcher implements TextWatcher {


        private FormTextWatcher(View view, FormsStructureData formData) {
            this.formData = formData;
        }

        private FormsStructureData formData;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                mFormPresenter.checkDependency(editable.toString(), formData);
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

}
