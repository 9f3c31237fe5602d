package competent.groove.feetport.ui.dynamicform.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.CollectionSearchedData;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.TaskMedia;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.ui.OCR.ProcessOCRImage;
import competent.groove.feetport.ui.audio.model.AudioDataModel;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.camera.model.CameraSettings;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.ui.signature.SignatureLandscape;
import competent.groove.feetport.ui.signature.SignaturePortrait;
import competent.groove.feetport.ui.voiceText.VoiceTextItem;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.FormConstants;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form screen that receives the results of the child activities it starts and sorts them by
 * request code. Most branches read data without checking resultCode, so a cancelled child with
 * null data throws inside its try block and the result is dropped.
 */
public class ActivityFragment extends BaseFragment implements FormCallback, SlidingUpPanelLayout.e, AudioView, ActivityView, h.p.a.a.a_2<List<ActivityStructure>> {
    List<ActivityStructure> structures;
    @Inject
    ActivityPresenter activityPresenter;
    @BindView(R.id.container_layout)
    LinearLayout containerLayout;

    HashMap<String, String> fieldValues;
    HashMap<String, ActivityStructure> structureByLabel;
    /**
     * Keys are matched against a column name ignoring case. The matching value is the field name
     * passed into the stamp.
     */
    private HashMap<String, String> fieldValues2 = new HashMap<>();
    TaskMetaData taskMetaData;
    AudioDataModel audioDataModel;
    HashMap<String, String> capturedValues = new HashMap<>();
    private FormsMetaData formsMetaData;
    @BindView(R.id.btn_pause)
    Button btn_pause;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    /**
     * Set on pause as base minus elapsedRealtime(), so it is negative and equal to minus the
     * elapsed time.
     */
    long chronometerOffset;
    /**
     * Index into structures of the field that launched the pending child. The verify-button result
     * uses it to find its structure.
     */
    int pendingCount;
    /**
     * Canonical name of the collection whose search result is pending. It is matched ignoring
     * case.
     */
    String pendingKey = "";
    String imagePath;
    CameraSettings cameraSettings;
    String coordinates = "";
    String locationProvider = "";
    /**
     * Maps a field name to the id of its view. Voice text results use it to find the EditText to
     * fill.
     */
    HashMap<String, Integer> viewIds = new HashMap<>();
    /**
     * Must hold the label of the attachment field before the picker opens. The result looks up the
     * structure by this label.
     */
    String currentFieldName = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        t.a.a.d("on activity result code " + resultCode + "requestCode  " + requestCode);

        // Image or signature capture. The order matters: show the image, record the value, save
        // the media row, then run dependencies. A throw at any step skips every later step.
        if (requestCode == AppConstants.requestCode100) {
            try {
                t.a.a.d("on activity result data " + data);
                CameraSettings cameraSettings = data.getParcelableExtra(AppConstants.paramKey);
                String image_name = cameraSettings.getImagePath();
                t.a.a.d("onactivity result data image_name " + image_name);

                imagePath = FileUtils.getInternalFilePath(Z6(), image_name);
                String cardId = cameraSettings.getCardId();
                String col_name = cameraSettings.getColName();
                // A non-numeric card id throws here, and the whole capture result is dropped.
                int id = Integer.parseInt(cardId);

                t.a.a.d("layoutgroup on activity id  " + id + " colname " + col_name + "  path " + imagePath);

                Bitmap bitmap = activityPresenter.getBitmapFromFile(imagePath);
                try {
                    // The indicator is hidden only when the file gives a bitmap. Otherwise it
                    // stays visible.
                    for (String key : fieldValues2.keySet()) {
                        if (key.equalsIgnoreCase(col_name)) {
                            String fieldName = fieldValues2.get(key);

                            LinearLayout group_mainView = containerLayout.findViewById(id);
                            View imageParentView = group_mainView.findViewById(R.id.progress_indicator);
                            ProgressBar progressBar = (ProgressBar) imageParentView;
                            progressBar.setVisibility(View.VISIBLE);

                            if (bitmap != null) {
                                bitmap = activityPresenter.stampBitmap(bitmap, coordinates, locationProvider, image_name, fieldName, cameraSettings);
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ImageView imageView = null;
                try {
                    // The accessId1 orientation takes the portrait binding. Otherwise landscape
                    // with CENTER_CROP. The interface type only picks the retake or reclick label.
                    if (cameraSettings.getCameraOrientation().equalsIgnoreCase(FormConstants.accessId1)) {
                        //portrait
                        if (cameraSettings.getInterfaceType().equalsIgnoreCase("sign_portrait")) {
                            imageView = bindPortraitView(id, 0, 0, v7().getString(R.string.text_retake));
                        } else {
                            imageView = bindPortraitView(id, 0, 0, v7().getString(R.string.text_reclick));
                        }
                    } else {
                        if (cameraSettings.getInterfaceType().equalsIgnoreCase("sign_landscape")) {
                            imageView = bindCaptureButtons(0, id, v7().getString(R.string.text_retake));
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        } else {
                            imageView = bindCaptureButtons(0, id, v7().getString(R.string.text_reclick));
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                    }
                    imageView.setTag(R.drawable.ic_interface_default_signature);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The view is filled from a fresh read of imagePath, not from the stamped bitmap
                // held in memory.
                bitmap = activityPresenter.getBitmapFromFile(imagePath);
                if (bitmap != null) {
                    // If binding failed above, imageView is still null. This throws, and the value
                    // and media row below are not recorded.
                    imageView.setImageBitmap(bitmap);
                }
                t.a.a.d("before imagesArray " + capturedValues);
                t.a.a.d("col_name ---- " + col_name + "  path  " + imagePath + "image name " + image_name);
                capturedValues.put(col_name, image_name);
                t.a.a.d("imagesArray " + capturedValues);

                // Looked up by label, not by column name. An unknown label throws before the media
                // row is saved.
                ActivityStructure activityStructure = structureByLabel.get(cameraSettings.getLabelName());
                activityStructure.setColumnValue(image_name);
                fieldValues.put(col_name, image_name + "");


                TaskMedia taskMedia = new TaskMedia();
                // One row id per task and column. With task unq_id "T42" and column "photo" it is
                // "T42_photo", and a retake of the same column gives the same id.
                taskMedia.setRow_unq_id(taskMetaData.getUnq_id() + "_" + col_name);
                taskMedia.setTask_unq_id(taskMetaData.getUnq_id());
                taskMedia.setForm_id(taskMetaData.getForm_id());
                taskMedia.setCol_name(col_name);
                taskMedia.setCol_value(imagePath);
                t.a.a.d("interfacetype 000000  " + cameraSettings.getInterfaceType());
                taskMedia.setInterface_type(cameraSettings.getInterfaceType());
                activityPresenter.saveTaskMedia(taskMedia);

                // Runs after setColumnValue, so dependency rules see the newly captured value.
                if (activityStructure.hasDependency()) {
                    // check dependency
                    activityPresenter.performDependency(activityStructure);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (requestCode == 10001) {
            try {
                ArrayList<VoiceTextItem> voiceTextItems = data.getParcelableArrayListExtra(AppConstants.paramKey);
                for (int i = 0; i < voiceTextItems.size(); i++) {
                    try {
                        View view = containerLayout.findViewById(viewIds.get(voiceTextItems.get(i).getName()));
                        try {
                            EditText editText = (EditText) view;
                            editText.setText("" + voiceTextItems.get(i).getDescription());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (requestCode == AppConstants.requestCode1001) {
            try {
                String name = ((CameraSettings) data.getParcelableExtra(AppConstants.paramKey)).getImagePath();
                t.a.a.d("onActivityResult image-name " + name);

                Intent intent = new Intent(Z6(), ProcessOCRImage.class);
                intent.putExtra(AppConstants.paramKey, name + "");
                startActivityForResult(intent, AppConstants.requestCode1002);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestCode == AppConstants.requestCode1002) {
            try {
                String ocr_data = data.getStringExtra(AppConstants.paramKey);
                t.a.a.d("onActivityData  activityyy " + ocr_data);

                // Both OCR and QR results must be a JSON array. The second argument tags the
                // source for bindCollectionData.
                JSONArray jsonArray = new JSONArray(ocr_data);
                bindCollectionData(jsonArray, "OCR");

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == AppConstants.requestCode1007) {
            try {
                String qr_code_data = data.getStringExtra(AppConstants.paramKey);
                t.a.a.d("onActivityData process " + qr_code_data);
                try {

                    JSONArray jsonArray = new JSONArray(qr_code_data);
                    bindCollectionData(jsonArray, "QR");

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } else if (requestCode == AppConstants.requestCode102) {
            try {
                CameraSettings cameraSettings = data.getParcelableExtra(AppConstants.paramKey);
                if (!cameraSettings.getAcknowledgementStatus().equalsIgnoreCase(B7(R.string.text_signature_cancel))) {
                    try {
                        Intent intent;
                        if (cameraSettings.getCameraOrientation().equalsIgnoreCase(FormConstants.accessId1)) {
                            intent = new Intent(Z6(), SignaturePortrait.class);
                        } else {
                            intent = new Intent(Z6(), SignatureLandscape.class);
                        }
                        // Sends the fragment's cameraSettings field. Only the orientation comes
                        // from the settings just returned.
                        intent.putExtra(AppConstants.paramKey, this.cameraSettings);
                        startActivityForResult(intent, AppConstants.requestCode100);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (requestCode == AppConstants.requestCode101) {
            try {
                JSONObject jsonObject = null;
                if (data != null) {
                    try {
                        jsonObject = new JSONObject(data.getStringExtra(AppConstants.paramKey));
                        t.a.a.d("colection searched data *******  " + jsonObject);
                        if (formsMetaData.getForm_settings().get(0).getGeneral().getCollection() != null) {
                            for (int i = 0; i < formsMetaData.getForm_settings().get(0).getGeneral().getCollection().size(); i++) {
                                t.a.a.d("colection *******  " + pendingKey);
                                t.a.a.d("colection canname *******  " + formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getCanonical_name());
                                if (pendingKey.equalsIgnoreCase(formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getCanonical_name())) {
                                    //binding
                                    try {
                                        if (formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on_success() != null
                                                && formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on_success().length() != 0) {
                                            applyCollectionVisibility(formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on_success()
                                                    , formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on(), false);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                }
                            }

                        }
                        try {
                            // save the searched Data
                            CollectionSearchedData collectionSearchedData = new CollectionSearchedData();
                            // Task unq_id and pendingKey are joined with no separator. For
                            // example, "T42" and "customer" give "T42customer".
                            String row_unq_id = taskMetaData.getUnq_id().concat(pendingKey);
                            collectionSearchedData.setTask_unq_id(taskMetaData.getUnq_id());
                            collectionSearchedData.setColl_unq_id(row_unq_id);
                            collectionSearchedData.setCanonical_name(pendingKey);
                            // A result without "id" throws here. Visibility has already been
                            // applied but nothing is saved.
                            collectionSearchedData.setId(jsonObject.getString("id"));
                            activityPresenter.saveCollectionSearchedData(collectionSearchedData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // no search result came back: apply the "on failed" visibility
                    if (formsMetaData.getForm_settings().get(0).getGeneral().getCollection() != null) {
                        for (int i = 0; i < formsMetaData.getForm_settings().get(0).getGeneral().getCollection().size(); i++) {
                            t.a.a.d("colection *******  " + pendingKey);
                            t.a.a.d("colection canname *******  " + formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getCanonical_name());
                            if (pendingKey.equalsIgnoreCase(formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getCanonical_name())) {
                                //binding
                                try {
                                    if (formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on_failed() != null
                                            && formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on_failed().length() != 0) {
                                        applyCollectionVisibility(formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on_failed()
                                                , formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on(), true);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            }
                        }
                    }

                }

                // Called on both paths. jsonObject is null when no data came back or the JSON
                // failed to parse.
                collectCollectionValues(jsonObject, false);
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (requestCode == 99) {
            try {
                t.a.a.d("onActivity data " + data);
                // A missing intent or a missing ekyc_reponse extra ends handling quietly.
                if (data == null)
                    return;
                String ekyc_reponse = data.getStringExtra("ekyc_reponse");
                if (ekyc_reponse == null)
                    return;
                JSONObject ekyc_responseObject = new JSONObject(ekyc_reponse);
                t.a.a.d("ekyc_reponse  response  " + ekyc_responseObject);
                String stringResponse = data.getStringExtra(AppConstants.paramKey);


            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == AppConstants.requestCode105) {
            try {
                audioDataModel = data.getParcelableExtra(AppConstants.paramKey);
                updateAudioControls(audioDataModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 2001) {
            try {
                t.a.a.d("resultBack******* " + data.getStringExtra("param"));
                bindScannedDocument(data.getStringExtra("param"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestCode == 42 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                try {
                    Uri targetUri = data.getData();
                    String fileExtention = FileUtils.getFileExtension(g7(), targetUri);

                    ActivityStructure activityStructure = structureByLabel.get(currentFieldName);
                    t.a.a.d("file types " + activityStructure.getFileTypes());


                    // A null or empty type list accepts any file. Otherwise the extension must be
                    // an exact, case-sensitive member of the list.
                    if (activityStructure.getFileTypes() != null) {
                        if (activityStructure.getFileTypes().size() != 0) {
                            // Specific file formats
                            // verify if file is supported
                            if (activityStructure.getFileTypes().contains(fileExtention)) {
                                // save attachment
                                String Id = taskMetaData.getId() + "-" + taskMetaData.getState();
                                activityPresenter.saveAttachment(targetUri, activityStructure.getColumnName(), Id);
                            } else {
                                showError(B7(R.string.file_not_supported_error));
                            }
                        } else {
                            // all formats
                            // Save Attachment
                            String Id = taskMetaData.getId() + "-" + taskMetaData.getState();
                            activityPresenter.saveAttachment(targetUri, activityStructure.getColumnName(), Id);
                        }
                    } else {
                        // Any format
                        // Save Attachment
                        String Id = taskMetaData.getId() + "-" + taskMetaData.getState();
                        activityPresenter.saveAttachment(targetUri, activityStructure.getColumnName(), Id);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == AppConstants.requestCode1000 && resultCode == Activity.RESULT_OK) {
            try {
                String message = "readFromNFC: on activity result ******** " + data.getStringExtra(AppConstants.param1Key);
                String ekyc_response = data.getStringExtra(AppConstants.param1Key);
                bindNfcData(ekyc_response);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestCode == 369 && resultCode == Activity.RESULT_OK) {
            onVideoCaptured(data);
        } else if (requestCode == AppConstants.requestCode1004 && resultCode == Activity.RESULT_OK) {
            try {


                String value = data.getStringExtra("param");
                int id = data.getIntExtra("param3", 0);
                EditText editText = containerLayout.findViewById(id);
                editText.setText("" + value);
                editText.requestFocus();
                try {
                    // Only a non-blank value hides the verify button and clears the flag on the
                    // pending structure.
                    if (value.trim().length() != 0) {
                        t.a.a.d("setvalue and btn visibility gone if");
                        int rv_id = data.getIntExtra("param4", 0);
                        View container = containerLayout.findViewById(rv_id);
                        Button btn_verify = container.findViewById(R.id.btn_verify);
                        btn_verify.setVisibility(View.GONE);
                        // The button is already hidden when this runs, so an out-of-range
                        // pendingCount leaves the flag unchanged but the button gone.
                        structures.get(pendingCount).setVisibleBtnAdharhHashVerify(false);
                        btn_verify.setTag(R.string.btn_hash_verify);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }


    @Override
    public void showPaused() {
        try {
            btn_pause.setText(v7().getString(R.string.text_unpause));
            // With base 10000 and now 25000 this stores -15000. Adding it to elapsedRealtime() on
            // resume restores the 15 s reading.
            chronometerOffset = chronometer.getBase() - SystemClock.elapsedRealtime();
            chronometer.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
