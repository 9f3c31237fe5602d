package competent.groove.feetport.ui.dynamicform.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.appyvet.rangebar.RangeBar;
import com.google.android.gms.maps.MapView;
import com.google.android.material.textfield.TextInputLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.TaskMedia;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.exifInfo.WriteExifData;
import competent.groove.feetport.qrCodeReader.QrCodeReaderBuilder;
import competent.groove.feetport.qrCodeReader.ScanLauncher;
import competent.groove.feetport.ui.audio.model.AudioDataModel;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.activity.dialogs.ProviderClickListener;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.ui.dynamicform.collection_search.CollectionSearch;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.FormConstants;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityFragment extends BaseFragment implements FormCallback,
        SlidingUpPanelLayout.e, AudioView,
        ActivityView, h.p.a.a.a_2<List<ActivityStructure>> {

    TaskMetaData taskMetaData;

    // data stores
    List<ActivityStructure> structures;
    /**
     * Keyed by column name.
     */
    HashMap<String, String>      fieldValues;
    /**
     * Keyed by label name, which is also what currentFieldName holds.
     */
    HashMap<String, ActivityStructure> structureByLabel;

    @Inject
    WriteExifData exifData;
    @Inject
    ActivityPresenter  activityPresenter;
    @Inject
    DataManager mDataManager;

    // views

    @BindView
    Chronometer chronometer;
    @BindView
    MaterialIconView ic_icon;
    @BindView
    LinearLayout containerLayout;


    MenuItem optionsMenuItem;

    MapView mapView;

    String pendingKey                   = "";
    String currentFieldName             = "";




    AudioDataModel audioDataModel;
    /**
     * Shared by all scan-document fields rather than kept per field.
     */
    private String lastRecordingPath = "";

    /**
     * Only ViewGroup children of containerLayout are walked. Direct leaf children are skipped.
     */
    private void resetForm(FormsStructureData formsStructureData) {
        try {

            t.a.a.d("resetForm col name " + formsStructureData.getColumn_name());
            int count = containerLayout.getChildCount();
            t.a.a.d("resetForm view " + count);
            for (int i = 0; i < count; i++) {
                if (containerLayout.getChildAt(i) instanceof ViewGroup) {
                    ViewGroup v = (ViewGroup) containerLayout.getChildAt(i);
                    int count2 = v.getChildCount();

                    for (int j = 0; j < count2; j++) {
                        resetViewTree(v.getChildAt(j), formsStructureData);
                    }
                }
            }

            hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unknown labels, non-numeric limits and other failures are caught, leaving that view as it
     * was.
     */
    private void resetView(View v, FormsStructureData formsStructureData) {
        try {
            if (v instanceof EditText) {
                t.a.a.d("resetForm EditText ");
                ((EditText) v).setText(structureByLabel.get(formsStructureData.getLabel_name()).getDefaultValue());
            } else if (v instanceof CheckBox) {
                ((CheckBox) v).setChecked(false);
            } else if (v instanceof RadioButton) {
                ((RadioButton) v).setChecked(false);
            } else if (v instanceof RangeBar) {
                // Max_length sets the tick end. Min_length sets the tick start only when
                // max_length is null or empty.
                if (formsStructureData.getMax_length() != null && !formsStructureData.getMax_length().isEmpty()) {
                    float tickEnd = Float.parseFloat(formsStructureData.getMax_length());
                    ((RangeBar) v).setTickEnd(tickEnd);
                } else if (formsStructureData.getMin_length() != null && !formsStructureData.getMin_length().isEmpty()) {
                    float tickEnd = Float.parseFloat(formsStructureData.getMin_length());
                    ((RangeBar) v).setTickStart(tickEnd);
                }

            } else if (v instanceof RatingBar) {

                // This sets the number of stars shown, not the current rating.
                if (formsStructureData.getRating_number() != null && !formsStructureData.getRating_number().isEmpty()) {
                    int rating_number = Integer.parseInt(formsStructureData.getRating_number());
                    ((RatingBar) v).setNumStars(rating_number);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the tree depth-first and hands the same formsStructureData to every leaf, so each
     * EditText under a row receives that one structure's default value.
     */
    private void resetViewTree(View view, FormsStructureData formsStructureData) {
        try {
            t.a.a.d("resetForm viewGroup resetViewType ");
            if (view instanceof ViewGroup) {
                ViewGroup v = (ViewGroup) view;
                t.a.a.d("resetForm viewGroup " + v.getChildCount());

                for (int i = 0; i < v.getChildCount(); i++) {

                    resetViewTree(v.getChildAt(i), formsStructureData);
                }
            } else {
                t.a.a.d("resetForm view ");
                resetView(view, formsStructureData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // scan doc

    /**
     * This method launches Document Scanner App
     *
     * @param unqid used to id field
     */
    private void launchDocScan(String unqid) {
        try {
            // When the scanner is installed, it is launched by explicit component. Otherwise its
            // store page is opened.
            if (DeviceUtils.isPackageInstalled(Z6().getApplicationContext(), AppConstants.scannerPackage)) {
                try {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(AppConstants.scannerPackage, AppConstants.scannerActivityClass));
                    PackageManager manager = Z6().getPackageManager();
                    ResolveInfo info = manager.resolveActivity(intent, 0);
                    // If the component does not resolve, nothing is launched and there is no
                    // fallback to the store page.
                    if (info != null) {
                        intent.putExtra(AppConstants.paramKey, "FeetPort");
                        // String concatenation turns a null id into the text "null".
                        intent.putExtra(AppConstants.param1Key, "" + unqid);
                        t.a.a.d("scanDoc start Activity Result   ");
                        // Request code 2001 identifies this scan when the result comes back.
                        startActivityForResult(intent, 2001);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                DeviceUtils.openUrl(Z6().getApplicationContext(), B7(R.string.docscan_app_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method binds scanned document to ui
     * and saves it
     *
     * @param path of scanned doc
     */
    private void bindScannedDocument(String path) {
        try {
            lastRecordingPath = path;
            t.a.a.d("ScanDoc file_path ********  " + lastRecordingPath);
            // The structure is looked up by currentFieldName, which must hold the label before the
            // scan result arrives. It is cleared after a successful save, so a second bind without
            // a relaunch throws here and is caught.
            ActivityStructure structure = structureByLabel.get(currentFieldName);
            View itemView = containerLayout.findViewById(structure.getViewGroupId());
            RelativeLayout img_wrapper = (RelativeLayout) itemView.findViewById(R.id.img_wrapper);
            ImageView img_scanned_doc = (ImageView) itemView.findViewById(R.id.img_scanned_doc);
            Button delete = (Button) itemView.findViewById(R.id.delete);
            Button btnScanDoc = (Button) itemView.findViewById(R.id.scanDocument);
            ImageView icon = (MaterialIconView) itemView.findViewById(R.id.ic_icon);
            try {
                // Listeners are attached before decoding, so rescan and delete stay usable even
                // when the file is missing or fails to decode.
                btnScanDoc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        currentFieldName = structure.getLabelName();
                        launchDocScan(structure.getColumnName());
                    }
                });
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            try {
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        t.a.a.d("delete scanned doc");


                        icon.setVisibility(View.VISIBLE);
                        img_scanned_doc.setVisibility(View.GONE);
                        btnScanDoc.setText("" + v7().getString(R.string.text_scan_doc));
                        icon.setVisibility(View.VISIBLE);
                        img_scanned_doc.setVisibility(View.GONE);

                        v.setVisibility(View.GONE);

                        structure.setColumnValue("");
                        fieldValues.put(structure.getColumnName(), "");

                        // The key is unq_id + "_" + column, the same row id that saveTaskMedia
                        // receives below, so the clear targets the record this field created.
                        activityPresenter.clearFileRecord(taskMetaData.getUnq_id() + "_" + structure.getColumnName());

                        FileUtils.deleteImage(g7(), lastRecordingPath);
                    }
                });
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            Bitmap bitmap = null;
            try {

                t.a.a.d("ScanDoc ********  " + lastRecordingPath);
                File file = new File(lastRecordingPath);
                if (file.exists()) {
                    t.a.a.d("ScanDoc file exist ********  ");

                    bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    if (bitmap != null) {
                        long current_timestamp = DateUtils.getCurrentMillis();

                        // The stored name is unq_id_timestamp_userId_column_D.JPEG. For example,
                        // unq_id "T1", timestamp 1000, user "U9" and column "doc" give
                        // "T1_1000_U9_doc_D.JPEG".
                        String imagePath = taskMetaData.getUnq_id().concat("_").concat("" + current_timestamp).concat("_").concat(mDataManager.getLoginUserId()).concat("_").concat(structure.getColumnName()).concat("_D").concat(".JPEG");

                        FileUtils.saveBitmap(bitmap, imagePath, Z6());
                        // lastRecordingPath now points at the internal copy, and the delete
                        // listener reads this field at click time. A delete therefore removes
                        // whatever path was bound last, across all scan fields.
                        String actualPath = lastRecordingPath = FileUtils.getInternalFilePath(Z6(), imagePath);

                        try {
                            exifData.writeExifData(actualPath, taskMetaData.getUnq_id(), bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The field value keeps only the file name, while the media row stores the
                        // full internal path.
                        structure.setColumnValue(imagePath);
                        fieldValues.put(structure.getColumnName(), "" + imagePath);

                        TaskMedia media = new TaskMedia();
                        media.setRow_unq_id(taskMetaData.getUnq_id() + "_" + structure.getColumnName());
                        media.setTask_unq_id(taskMetaData.getUnq_id());
                        media.setForm_id(taskMetaData.getForm_id());
                        media.setCol_name(structure.getColumnName());
                        media.setCol_value(lastRecordingPath);
                        media.setInterface_type("" + FormConstants.scanDocInterfaceType);

                        activityPresenter.saveTaskMedia(media);

                        currentFieldName = "";


                        // Dependencies run only after the value and media row have been saved.
                        if (structure.hasDependency())
                            activityPresenter.performDependency(structure);
                        img_wrapper.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // A null or blank value relaunches the scanner instead of
                                    // opening the viewer.
                                    String mCurrentPhotoPath = structure.getColumnValue();
                                    if (mCurrentPhotoPath != null) {
                                        if (mCurrentPhotoPath.trim().length() != 0) {
                                            Intent intent = new Intent(Z6(), competent.groove.feetport.ui.camera.ImageView.class);
                                            intent.putExtra(AppConstants.paramKey, mCurrentPhotoPath);
                                            intent.putExtra(AppConstants.param1Key, structure.getLabelName());
                                            r9(intent);
                                        } else {
                                            try {
                                                currentFieldName = structure.getLabelName();
                                                launchDocScan(structure.getColumnName());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        try {
                                            currentFieldName = structure.getLabelName();
                                            launchDocScan(structure.getColumnName());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } else {
                    t.a.a.d("ScanDoc file not exist ********  ");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The preview, re-scan caption and delete button change only when decoding succeeded.
            // On failure the row keeps its previous look.
            if (bitmap != null) {
                t.a.a.d("ScanDoc file bitmap ********  ");
                img_scanned_doc.setImageBitmap(bitmap);


                icon.setVisibility(View.GONE);
                img_scanned_doc.setVisibility(View.VISIBLE);
                btnScanDoc.setText("" + v7().getString(R.string.text_re_scan_doc));
                delete.setVisibility(View.VISIBLE);
            } else {
                t.a.a.d("ScanDoc file bitmap null ********  ");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // scan ocr and qr

    /**
     * This method launches OCR Module
     *
     */
    private void startOcrScan() {
        try {

            t.a.a.d("scanOCR");

            openCamera();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method launches QR Module
     *
     */
    private void startQrScan(String unq_id, String label) {
        try {
            t.a.a.d("scanOCR scanQR");

            QrCodeReaderBuilder builder = new QrCodeReaderBuilder();
            builder.withActivity(Z6());
            builder.withAutoFocus(true);
            builder.withBeep(true);
            builder.withBackCamera();
            builder.withCenterTracker();
            builder.withText("Scanning " + label + "...");

            builder.withResultListener(new ScanLauncher.ScanListener() {});
            builder.build().startScan();


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This method opens Collection Search for selected item
     *
     * @param structure collection field structure
     */
    private void openCollectionSearch(ActivityStructure structure) {
        try {

            // pendingKey keeps the collection name after this call and is passed to
            // buildCollectionSearch.
            pendingKey = structure.getCollection();
            JSONArray queue = buildCollectionSearch(pendingKey);
            t.a.a.d("collectionSearchMetaData search_data " + queue);
            Intent intent = new Intent(Z6(), CollectionSearch.class);
            intent.putExtra(AppConstants.paramKey, structure.getCollection());
            intent.putExtra(AppConstants.param1Key, structure.getCollectionItem());
            // The query is sent as text, so a null array arrives as "null".
            intent.putExtra(AppConstants.param2Key, "" + queue);
            startActivityForResult(intent, AppConstants.collectionSearchRequestCode);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * This method triggers the provider API of the field at the given position
     *
     * @param getPosition dependent structure position
     */
    final void handleStructureClick(final int getPosition) {

        try {
            // Array-type providers show a dialog only for a non-blank value. A blank value binds
            // null output, and a null value does nothing. Other output types request data
            // directly.
            if (structures.get(getPosition).isApiTrigger()) {
                // A null output type or an out-of-range position throws and is caught, so the
                // click is ignored.
                if (structures.get(getPosition).getApiOutputType().equalsIgnoreCase("Array")) {
                    t.a.a.d("onSpinner value isUICreatedgetColumn_value " + structures.get(getPosition).getColumnValue());
                    if (structures.get(getPosition).getColumnValue() != null) {
                        t.a.a.d("onSpinner value isUICreated getColumn_value " + structures.get(getPosition).getColumnValue());
                        if (structures.get(getPosition).getColumnValue().trim().length() != 0) {
                            activityPresenter.showProviderDialog(Z6(), structures.get(getPosition).getApiEvent(), structures.get(getPosition).getColumnValue(), structures.get(getPosition), structures, new ProviderClickListener() {
                                @Override
                                public void onItemClick(String apiEvent, JSONObject jsonObject) {
                                    try {
                                        // getPosition is read when the dialog item is clicked, so
                                        // the entry at that index is used even if structures
                                        // changed in between.
                                        bindProviderOutput(jsonObject, "" + structures.get(getPosition).getApi());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            bindProviderOutput(null, "" + structures.get(getPosition).getApi());
                        }
                    }
                } else
                    activityPresenter.requestProviderData(structures.get(getPosition), structures);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }



    // audio

    /**
     * This method updates Audio Record Controls
     *
     * @param model audio model
     */
    private void updateAudioControls(AudioDataModel model) {
        try {
            audioDataModel = model;

            View itemView = containerLayout.findViewById(model.getViewGroupId());
            Button btn_record = (Button)itemView.findViewById(R.id.btn_record);
            Button btn_delete = (Button)itemView.findViewById(R.id.btn_delete);
            LinearLayout imageLayout = (LinearLayout) itemView.findViewById(R.id.imageLayout);
            Chronometer time = (Chronometer) itemView.findViewById(R.id.chronometer);
            // The action is matched against localized string resources, ignoring case. An action
            // matching neither record nor play only updates audioDataModel.
            if (model.getAction().equalsIgnoreCase(B7(R.string.text_record))) {
                btn_record.setText(B7(R.string.text_record));
                btn_record.setVisibility(View.VISIBLE);
                btn_delete.setVisibility(View.GONE);
                try {
                    time.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                imageLayout.setBackgroundColor(v7().getColor(R.color.colorGreyImageBG));
            } else if (model.getAction().equalsIgnoreCase(B7(R.string.text_play))) {
                btn_record.setText(B7(R.string.text_play));
                btn_delete.setText(B7(R.string.text_delete));
                btn_record.setVisibility(View.VISIBLE);
                btn_delete.setVisibility(View.VISIBLE);
                try {
                    String timeO = model.getAudioTimeDuration();

                    // If the duration is not numeric, parsing throws before setVisibility, so the
                    // timer stays hidden.
                    time.setBase(SystemClock.elapsedRealtime() + Long.parseLong(timeO));
                    time.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                imageLayout.setBackgroundColor(v7().getColor(R.color.completedGreenPrimary));

                // In the play state the structure is found by audio label, but fieldValues is
                // keyed by the model's column name. An unknown label throws and is caught after
                // the buttons have already changed.
                ActivityStructure structure = structureByLabel.get(model.getAudioLabelName());
                structure.setColumnValue(model.getFileName());
                fieldValues.put(model.getColName(), "" + model.getFileName());

                if (structure.hasDependency())
                    activityPresenter.performDependency(structure);


            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // view bind utils
    private ImageView bindCaptureButtons(int visibility, int layoutResId, String caption) {
        // Nothing here is caught, so a missing layout id or child view throws to the caller.
        LinearLayout linearLayout = (LinearLayout) containerLayout.findViewById(layoutResId);
        ImageView ic_captured_image = (ImageView) linearLayout.findViewById(R.id.ic_captured_image);
        Button click = (Button) linearLayout.findViewById(R.id.click);
        Button delete = (Button) linearLayout.findViewById(R.id.delete);
        // A valid task at stage 5 is view-only: delete is hidden and the given visibility and
        // caption are ignored.
        if (taskMetaData.isValid()) {
            if (taskMetaData.getStage() == 5) {
                click.setText(v7().getString(R.string.text_view));
                delete.setVisibility(View.GONE);
                click.setEnabled(true);
                click.setTextColor(v7().getColor(R.color.colorGreen));
            } else {
                delete.setVisibility(visibility);
                click.setText("" + caption);
                delete.setTextColor(v7().getColor(R.color.colorRed));
                click.setTextColor(v7().getColor(R.color.colorGreen));
            }
        } else {
            delete.setVisibility(visibility);
            click.setText("" + caption);
            delete.setTextColor(v7().getColor(R.color.colorRed));
            click.setTextColor(v7().getColor(R.color.colorGreen));
        }

        return ic_captured_image;
    }

    private void updateFieldIcons(final int position, View itemView, TextInputLayout sampleTextLabel_ef) {


        // Each icon has its own try, so a missing icon does not stop the others. The
        // search-dependent icon is outside those blocks, and a failure there ends the icon
        // updates.
        try {

            ImageView ic_mandatory = (ImageView) itemView.findViewById(R.id.ic_mandatory);
            ImageView ic_dependent = (ImageView) itemView.findViewById(R.id.ic_dependent);
            ImageView ic_mobile = (ImageView) itemView.findViewById(R.id.ic_mobile);
            ImageView ic_web = (ImageView) itemView.findViewById(R.id.ic_web);
            ImageView ic_search_dependent = (MaterialIconView) itemView.findViewById(R.id.ic_search_dependent);

            final ActivityStructure tableModel = structures.get(position);

            try {
                ImageView ic_arithmetic = (MaterialIconView) itemView.findViewById(R.id.ic_arithmetic);
                if (tableModel.isArithmeticField()) {
                    ic_arithmetic.setVisibility(View.VISIBLE);
                } else {
                    ic_arithmetic.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }

            try {
                // The mobile and web icons are mutually exclusive.
                if (tableModel.isMobileAccess()) {
                    ic_mobile.setVisibility(View.VISIBLE);
                    ic_web.setVisibility(View.GONE);
                } else {
                    ic_mobile.setVisibility(View.GONE);
                    ic_web.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
            }

            try {
                if (tableModel.isRequired()) {
                    ic_mandatory.setVisibility(View.VISIBLE);

                } else {
                    ic_mandatory.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }


            try {
                if (tableModel.hasDependency()) {
                    ic_dependent.setVisibility(View.VISIBLE);

                } else {
                    ic_dependent.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }

            if (tableModel.isSearchDependent()) {
                ic_search_dependent.setVisibility(View.VISIBLE);
            } else {
                ic_search_dependent.setVisibility(View.GONE);
            }


        } catch (Exception e) {

        }

        // This runs outside the try, so it runs even when the icon updates fail, and its
        // exceptions reach the caller.
        addCollectionItem(structures.get(position));

    }


}
