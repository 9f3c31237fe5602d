package competent.groove.feetport.ui.newTask.form;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import competent.groove.feetport.utils.audio.AudioVisualizerView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityNewFragment extends BaseFragment implements FormCallback,
        SlidingUpPanelLayout.e, AudioView, ActivityView, h.p.a.a.a_2<List<ActivityStructure>> {

    @BindView(R.id.container_layout)
    LinearLayout containerLayout;
    @BindView(R.id.audioVisualizer)
    AudioVisualizerView audio_visualizer;

    /**
     * This is the canonical name of the collection whose search was launched. The requestCode101
     * branch matches it, ignoring case, against the form's collection settings. It also uses it to
     * build the stored collection id.
     */
    String lastValue = "";
    private FormsMetaData formsMetaData;

    @Inject
    ActivityPresenter activityPresenter;

    String audioFileName;
    HashMap<String, String> fieldValues;
    /**
     * Maps a field name to the id of its view inside containerLayout. Voice text results find
     * their EditText through it.
     */
    HashMap<String, Integer> viewIds = new HashMap<>();
    /**
     * This index is static, so every instance of this fragment shares it and it outlives the
     * fragment's view. Index 0 is the first page.
     */
    private static int currentPageIndex;
    String dependencyColumn = "";
    /**
     * Maps a column name to the captured image's file name, not its full path. A repeated capture
     * for the same column replaces the earlier name.
     */
    HashMap<String, String> imagePaths = new HashMap<>();

    CountDownTimer countDownTimer;
    AudioDataModel audioDataModel;
    int clickedPosition;

    List<ActivityStructure> fieldList;
    TaskMetaData taskMetaData;
    String imagePath;
    String locationLatLng = "", locationLabel = "";
    CameraSettings cameraSettings;
    private HashMap<String, String> audioStates = new HashMap<>();
    /**
     * This must hold the picking field's label before openDocumentPicker runs, because the request
     * code 42 result finds its field by this label.
     */
    String selectedLabel = "";

    /**
     * Request code 42 is handled only with RESULT_OK. Any MIME type can be picked here; the
     * field's allowed file types are checked once the result arrives.
     */
    public void openDocumentPicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        intent.setType("*/*");
        startActivityForResult(intent, 42);
    }

    /**
     * On the first page there is no previous page, so nothing is loaded. Failures are only logged.
     */
    public void navigateToPreviousStructure() {
        try {
            if (currentPageIndex != 0) {
                activityPresenter.loadPageDetails(currentPageIndex, "previous");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void showFilePath(String data) {
        audioFileName = data;
    }


    @Override
    public void showAmplitude(int amplitude) {
        try {
            audio_visualizer.addSample(amplitude);
            audio_visualizer.invalidate();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * Fields keyed by label name. Camera results look fields up by getLabelName and document picks
     * by selectedLabel. An unknown label gives null, and the following call throws into the
     * branch's catch, so nothing is stored.
     */
    HashMap<String, ActivityStructure> structureByLabel;

    /**
     * Hides a field's group and all of its children. For the listed interface types it also
     * stretches the group to the parent's width. A field whose group is not in containerLayout is
     * ignored.
     */
    @Override
    public void showFieldStructure(ActivityStructure structure) {
        try {
            t.a.a.d("performDependency hideViewOnDependency");
            View viewGroup = containerLayout.findViewById(structure.getViewGroupId());
            if (viewGroup != null) {
                // Children are hidden through the presenter before the group itself is set to
                // GONE.
                activityPresenter.showAndHideViewAndChildren(structure, viewGroup, View.GONE);
                viewGroup.setVisibility(View.GONE);
                if (structure.getInterfaceType().equalsIgnoreCase("radio_boxes") || structure.getInterfaceType().equalsIgnoreCase("collection_search")
                        || structure.getInterfaceType().equalsIgnoreCase("address_multi_line")
                        || structure.getInterfaceType().equalsIgnoreCase("name_multi_line") ||
                        structure.getInterfaceType().equalsIgnoreCase("image_portrait")
                        || structure.getInterfaceType().equalsIgnoreCase("image_landscape")
                        || structure.getInterfaceType().equalsIgnoreCase("sign_portrait")
                        || structure.getInterfaceType().equalsIgnoreCase("sign_landscape")
                        || structure.getInterfaceType().equalsIgnoreCase("checkboxes") || structure.getInterfaceType().equalsIgnoreCase("drop_down")
                        || structure.getInterfaceType().equalsIgnoreCase("nested_drop_down")
                        || structure.getInterfaceType().equalsIgnoreCase("radio_boxes")
                        || structure.getInterfaceType().equalsIgnoreCase("audio")
                        || structure.getInterfaceType().equalsIgnoreCase("single_slider")
                        || structure.getInterfaceType().equalsIgnoreCase("multi_slider")
                        || structure.getInterfaceType().equalsIgnoreCase("address_location")
                        || structure.getInterfaceType().equalsIgnoreCase("rating") || structure.getInterfaceType().equalsIgnoreCase("bio")
                        || structure.getInterfaceType().equalsIgnoreCase("doc_scan")
                ) {
                    t.a.a.d("performDependency hideViewOnDependency radio search");
                    fillParentWidth((ViewGroup) viewGroup);

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only request codes 42, requestCode1000, 369 and requestCode1004 require RESULT_OK. The other
     * branches run on any result code. In those branches a null Intent throws inside the branch's
     * own try, which only logs, so no field changes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        t.a.a.d("on activity result code " + resultCode + "requestCode  " + requestCode);
        if (requestCode == AppConstants.requestCode100) {
            try {
                t.a.a.d("on activity result data " + data);
                CameraSettings capturedImageModel = data.getParcelableExtra(AppConstants.paramKey);
                String imageName = capturedImageModel.getImagePath();
                t.a.a.d("onactivity result data image_name " + imageName);
                // The full internal path is used for display and for the saved media row. The
                // value stored in the field and in fieldValues is the bare image name.
                imagePath = FileUtils.getInternalFilePath(Z6(), imageName);
                String layoutGroupId = capturedImageModel.getCardId();
                String colName = capturedImageModel.getColName();
                // The card id arrives as a string and must be the numeric id of the field's layout
                // inside containerLayout. A non-numeric value throws here, and the outer catch
                // skips the whole capture result.
                int layoutId = Integer.parseInt(layoutGroupId);
                t.a.a.d("layoutgroup on activity id  " + layoutId + " colname " + colName + "  path " + imagePath);
                Bitmap bitmap = activityPresenter.getBitmapFromFile(imagePath);
                try {
                    // A bitmap is stamped only when its column has an entry in audioStates. The
                    // stamp uses the location, the label, the image name and that column's audio
                    // file path. The loader stays visible when the bitmap is null.
                    for (String key : audioStates.keySet()) {
                        if (key.equalsIgnoreCase(colName)) {
                            final String audioFilePath = audioStates.get(key);
                            ProgressBar loader;
                            LinearLayout viewGroupImage = containerLayout.findViewById(layoutId);
                            loader = viewGroupImage.findViewById(R.id.progress_indicator);
                            loader.setVisibility(View.VISIBLE);
                            if (bitmap != null) {
                                bitmap = activityPresenter.stampBitmap(bitmap, locationLatLng, locationLabel, imageName, audioFilePath, capturedImageModel);
                                loader.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();

                }

                ImageView borderedImageView = null;
                try {
                    // accessId1 selects the portrait slot; any other access type uses the
                    // landscape slot with centre crop. Signature types get the "retake" label and
                    // photos get "reclick".
                    if (capturedImageModel.getCameraAccessType().equalsIgnoreCase(FormConstants.accessId1)) {
                        if (capturedImageModel.getInterfaceType().equalsIgnoreCase("sign_portrait")) {
                            borderedImageView = bindPortraitView(layoutId, 0, 0,
                                    v7().getString(R.string.text_retake));
                        } else {
                            borderedImageView = bindPortraitView(layoutId, 0, 0,
                                    v7().getString(R.string.text_reclick));
                        }

                    } else {
                        if (capturedImageModel.getInterfaceType().equalsIgnoreCase("sign_landscape")) {
                            borderedImageView = configureImageSlot(0, layoutId,
                                    v7().getString(R.string.text_retake));
                            borderedImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        } else {
                            borderedImageView = configureImageSlot(0, layoutId,
                                    v7().getString(R.string.text_reclick));
                            borderedImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                    }
                    borderedImageView.setTag(R.drawable.ic_interface_default_signature);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                bitmap = activityPresenter.getBitmapFromFile(imagePath);
                if (bitmap != null) {
                    borderedImageView.setImageBitmap(bitmap);
                }
                t.a.a.d("before imagesArray " + imagePaths);
                t.a.a.d("col_name ---- " + colName + "  path  " + imagePath + "image name " + imageName);
                imagePaths.put(colName, imageName);
                t.a.a.d("imagesArray " + imagePaths);
                ActivityStructure fieldStructure = structureByLabel.get(capturedImageModel.getLabelName());
                fieldStructure.setColumnValue(imageName);
                fieldValues.put(colName, "" + imageName);

                TaskMedia taskMedia = new TaskMedia();
                // The row id is the task's unique id, "_", then the column name. For example, "T9"
                // and "photo" give "T9_photo", so each task and column has one media row.
                taskMedia.setRow_unq_id(taskMetaData.getUnq_id() + "_" + colName);
                taskMedia.setTask_unq_id(taskMetaData.getUnq_id());
                taskMedia.setForm_id(taskMetaData.getForm_id());
                taskMedia.setCol_name(colName);
                taskMedia.setCol_value(imagePath);
                t.a.a.d("interfacetype 000000  " + capturedImageModel.getInterfaceType());
                taskMedia.setInterface_type(capturedImageModel.getInterfaceType());
                activityPresenter.saveTaskMedia(taskMedia);
                // The dependency runs only after the new value is set on the structure and in
                // fieldValues, so dependent fields see it.
                if (fieldStructure.hasDependency()) {
                    activityPresenter.performDependency(fieldStructure);
                }


            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else if (requestCode == 10001) {
            try {
                // Each item's name is a key in viewIds. A null or empty description leaves the
                // field unchanged. An item whose name has no view id, or whose view is not an
                // EditText, fails inside its own try, so the remaining items are still applied.
                ArrayList<VoiceTextItem> resultBack2 = data.getParcelableArrayListExtra(AppConstants.paramKey);
                for (int i = 0; i < resultBack2.size(); i++) {
                    try {
                        View categoryView = containerLayout.findViewById(viewIds.get(resultBack2.get(i).getName()));
                        try {
                            if (resultBack2.get(i).getDescription() != null && !resultBack2.get(i).getDescription().equals("")) {
                                ((EditText) categoryView).setText("" + resultBack2.get(i).getDescription());
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (requestCode == AppConstants.requestCode1003) {
            try {
                // OCR is chained: this result carries the captured image name, which is passed to
                // ProcessOCRImage under requestCode1002.
                String imageName = ((CameraSettings) data.getParcelableExtra(AppConstants.paramKey)).getImagePath();
                t.a.a.d("onActivityResult image-name " + imageName);
                Intent intent = new Intent(Z6(), ProcessOCRImage.class);
                intent.putExtra(AppConstants.paramKey, "" + imageName);
                startActivityForResult(intent, AppConstants.requestCode1002);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (requestCode == AppConstants.requestCode1002) {
            try {
                String activityyy = data.getStringExtra(AppConstants.paramKey);
                t.a.a.d("onActivityData  activityyy " + activityyy);
                // The OCR screen returns a JSON array string. A string that does not parse throws,
                // and nothing is bound.
                bindCollectionData(new JSONArray(activityyy), "OCR");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (requestCode == AppConstants.requestCode10002) {
            try {
                String scannedData = data.getStringExtra(AppConstants.paramKey);
                t.a.a.d("onActivityData process " + scannedData);
                // QR results are bound the same way as OCR, with the source tagged "QR".
                bindCollectionData(new JSONArray(scannedData), "QR");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (requestCode == AppConstants.requestCode102) {
            try {
                CameraSettings capturedImageModel = data.getParcelableExtra(AppConstants.paramKey);
                // The signature screen opens unless the returned acknowledgement equals the cancel
                // text. It is started with the cameraSettings field, not with the returned model.
                // Its result comes back under requestCode100 and is handled like a camera capture.
                if (!capturedImageModel.getAcknowledgementStatus().equalsIgnoreCase(getString(R.string.text_signature_cancel))) {
                    try {
                        Intent intent = null;
                        if (capturedImageModel.getCameraAccessType().equalsIgnoreCase(FormConstants.accessId1)) {
                            intent = new Intent(Z6(),
                                    SignaturePortrait.class);
                        } else {
                            intent = new Intent(Z6(),
                                    SignatureLandscape.class);
                        }
                        intent.putExtra(AppConstants.paramKey, cameraSettings);
                        startActivityForResult(intent, AppConstants.requestCode100);
                    } catch (NullPointerException ex) {
                        ex.printStackTrace();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else if (requestCode == AppConstants.requestCode101) {
            // collection search result: show the success or failed layout, then store the picked record
            JSONObject obj = null;
            try {
                // A null Intent means the search failed and only the failed layout is shown.
                // Otherwise the success layout is shown and the picked record is stored.
                if (data != null) {
                    try {
                        obj = new JSONObject(data.getStringExtra(AppConstants.paramKey));
                        t.a.a.d("colection searched data *******  " + obj);
                        try {
                            if (formsMetaData.getForm_settings().get(0).getGeneral().getCollection() != null) {
                                for (int i = 0; i < formsMetaData.getForm_settings().get(0).getGeneral().getCollection().size(); i++) {
                                    t.a.a.d("colection *******  " + lastValue);
                                    t.a.a.d("colection canname *******  " + formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getCanonical_name());
                                    if (lastValue.equalsIgnoreCase(formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getCanonical_name())) {
                                        // The success layout is shown only when
                                        // show_collection_on_success is non-empty. The failed
                                        // layout follows the same rule with
                                        // show_collection_on_failed.
                                        if (formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on_success() != null && formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on_success().length() != 0) {
                                            showCollectionValue(formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on_success(), formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on(), false);
                                        }
                                        // Only the first collection setting whose canonical name
                                        // matches is used.
                                        break;
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                    try {
                        CollectionSearchedData collectionSearchedData = new CollectionSearchedData();
                        // The collection id is the task's unique id joined directly to the
                        // canonical name with no separator. For example, "T9" and "customer" give
                        // "T9customer". The record id comes from the "id" key of the result; if
                        // that key is missing, the JSON call throws and nothing is saved.
                        String coll_id = taskMetaData.getUnq_id().concat(lastValue);
                        collectionSearchedData.setTask_unq_id(taskMetaData.getUnq_id());
                        collectionSearchedData.setColl_unq_id(coll_id);
                        collectionSearchedData.setCanonical_name(lastValue);
                        collectionSearchedData.setId(obj.getString("id"));
                        activityPresenter.saveCollectionSearchedData(collectionSearchedData);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    //showing failed layout
                    try {
                        if (formsMetaData.getForm_settings().get(0).getGeneral().getCollection() != null) {
                            for (int i = 0; i < formsMetaData.getForm_settings().get(0).getGeneral().getCollection().size(); i++) {
                                t.a.a.d("colection *******  " + lastValue);
                                t.a.a.d("colection canname *******  " + formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getCanonical_name());
                                if (lastValue.equalsIgnoreCase(formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getCanonical_name())) {
                                    try {
                                        if (formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on_failed() != null && formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on_failed().length() != 0) {
                                            showCollectionValue(formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on_failed(), formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on(), true);
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                    break;
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
                try {
                    // This runs on both success and failure. obj is null when the Intent was null
                    // or its JSON did not parse.
                    applyCollectionData(obj, false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else if (requestCode == 99) {
            try {
                t.a.a.d("onActivity data " + data);
                // The branch returns early when there is no Intent or no "ekyc_reponse" extra.
                if (data == null) {
                    return;
                }
                String ekyc_reponse = data.getStringExtra("ekyc_reponse");
                if (ekyc_reponse == null) {
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(ekyc_reponse);
                    t.a.a.d("ekyc_reponse  response  " + obj);
                    data.getStringExtra(AppConstants.paramKey);
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


            } catch (NullPointerException ex) {
                ex.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (requestCode == AppConstants.requestCode105) {
            try {
                audioDataModel = (AudioDataModel) data.getParcelableExtra(AppConstants.paramKey);
                updateAudioRow(audioDataModel);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (requestCode == 2001) {
            try {
                t.a.a.d("resultBack******* " + data.getStringExtra("param"));
                showScannedDocument(data.getStringExtra("param"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (requestCode == 42 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                try {
                    Uri docUri = data.getData();
                    String fileType = FileUtils.getFileExtension(g7(), docUri);
                    ActivityStructure structure = structureByLabel.get(selectedLabel);
                    t.a.a.d("file types " + structure.getFileTypes());
                    // a missing or empty list of file types accepts any file
                    if (structure.getFileTypes() != null) {
                        if (structure.getFileTypes().size() != 0) {
                            // The match uses List.contains, so a listed type must equal the
                            // extension returned by FileUtils exactly, including case.
                            if (structure.getFileTypes().contains(fileType)) {
                                // The attachment key is the task id, "-", then the task state. For
                                // example, id 15 and state "open" give "15-open".
                                String caseInspectorUnqId = taskMetaData.getId() + "-" + taskMetaData.getState();
                                activityPresenter.saveAttachment(docUri, structure.getColumnName(), caseInspectorUnqId);
                            } else {
                                showError(getString(R.string.file_not_supported_error));
                            }
                        } else {
                            String caseInspectorUnqId = taskMetaData.getId() + "-" + taskMetaData.getState();
                            activityPresenter.saveAttachment(docUri, structure.getColumnName(), caseInspectorUnqId);
                        }
                    } else {
                        String caseInspectorUnqId = taskMetaData.getId() + "-" + taskMetaData.getState();
                        activityPresenter.saveAttachment(docUri, structure.getColumnName(), caseInspectorUnqId);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else if (requestCode == AppConstants.requestCode1000 && resultCode == Activity.RESULT_OK) {
            try {
                String nfcMessage = "readFromNFC: on activity result ******** " + data.getStringExtra(AppConstants.param1Key);
                showNfcData(data.getStringExtra(AppConstants.param1Key));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (requestCode == 369 && resultCode == Activity.RESULT_OK) {
            handleVideoResult(data);
        } else if (requestCode == AppConstants.requestCode1004 && resultCode == Activity.RESULT_OK) {
            try {
                String processOnFilterTask = data.getStringExtra("param");
                int pos = data.getIntExtra("param3", 0);
                EditText itemCard = containerLayout.findViewById(pos);
                itemCard.setText("" + processOnFilterTask);
                // A non-blank value hides the verify button and records that on fieldList at
                // clickedPosition. So clickedPosition must point at this field before the screen
                // is launched.
                itemCard.requestFocus();
                try {
                    if (String.valueOf(processOnFilterTask.trim()).length() != 0) {
                        t.a.a.d("setvalue and btn visibility gone if");
                        // param4 is the id of the card that holds btn_verify, while param3 is the
                        // id of the EditText being filled.
                        Button btnVerify = containerLayout.findViewById(data.getIntExtra("param4", 0)).findViewById(R.id.btn_verify);
                        btnVerify.setVisibility(View.GONE);
                        fieldList.get(clickedPosition).setVisibleBtnAdharhHashVerify(false);
                        btnVerify.setTag(R.string.btn_hash_verify);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


}
