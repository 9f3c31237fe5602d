package competent.groove.feetport.ui.newTask.form;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.appyvet.rangebar.RangeBar;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.TaskMedia;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.exifInfo.WriteExifData;
import competent.groove.feetport.qrCodeReader.QrCodeReaderBuilder;
import competent.groove.feetport.qrCodeReader.ScanLauncher;
import competent.groove.feetport.qrCodeReader.ScanResult;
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

public class ActivityNewFragment extends BaseFragment implements FormCallback, SlidingUpPanelLayout.PanelSlideListener, AudioView, ActivityView,
        h.p.a.a.a_2<List<ActivityStructure>> {
    @Inject
    ActivityPresenter activityPresenter;

    @Inject
    DataManager mDataManager;
    @Inject
    WriteExifData exifData;
    @BindView(R.id.container_layout)
    LinearLayout containerLayout;
    @BindView(R.id.ic_icon)
    MaterialIconView ic_icon;
    MenuItem menuItem;
    TaskMetaData taskMetaData;
    List<ActivityStructure> structures;
    Bundle savedState;
    String lastValue = "";
    HashMap<String, String> fieldValues;
    HashMap<String, Integer> viewIds = new HashMap<>();
    HashMap<String, ActivityStructure> structureByLabel;
    /**
     * Label of the field whose scan is in flight. showScannedDocument looks the structure up by it
     * and clears it only after a successful save.
     */
    String selectedLabel = "";
    /**
     * Holds the incoming scan path and is then overwritten with the path of the internal copy. The
     * delete handler reads this field when clicked, not when attached, so it removes whatever path
     * the last scan left here.
     */
    private String scannedFilePath = "";

    /**
     * Sets one leaf view back to its starting state. Parse errors or a label missing from
     * structureByLabel are caught and leave the view unchanged.
     */
    private void resetViewValue(View ui_view, FormsStructureData formsStructureData) {
        try {
            if (ui_view instanceof EditText) {
                t.a.a.d("resetForm EditText ");
                ((EditText) ui_view).setText(structureByLabel.get(formsStructureData.getLabel_name()).getDefaultValue());
            } else if (ui_view instanceof CheckBox) {
                ((CheckBox) ui_view).setChecked(false);
            } else if (ui_view instanceof RadioButton) {
                ((RadioButton) ui_view).setChecked(false);
            } else if (ui_view instanceof RangeBar) {
                // Only one bound is applied: when max_length is non-empty, min_length is ignored.
                if (formsStructureData.getMax_length() != null && !formsStructureData.getMax_length().isEmpty()) {
                    float value = Float.parseFloat(formsStructureData.getMax_length());
                    ((RangeBar) ui_view).setTickEnd(value);
                } else if (formsStructureData.getMin_length() != null && !formsStructureData.getMin_length().isEmpty()) {
                    float value = Float.parseFloat(formsStructureData.getMin_length());
                    ((RangeBar) ui_view).setTickStart(value);
                }
            } else if (ui_view instanceof RatingBar) {
                if (formsStructureData.getRating_number() != null && !formsStructureData.getRating_number().isEmpty()) {
                    // This sets the star count, not the current rating.
                    int value = Integer.parseInt(formsStructureData.getRating_number());
                    ((RatingBar) ui_view).setNumStars(value);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Walks the tree depth first and applies the same structure data to every leaf. Each call
     * catches its own errors, so one failing child does not stop its siblings.
     */
    private void resetViewTree(View view, FormsStructureData formsStructureData) {
        try {
            t.a.a.d("resetForm viewGroup resetViewType ");
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                t.a.a.d("resetForm viewGroup " + viewGroup.getChildCount());
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View childView = viewGroup.getChildAt(i);
                    resetViewTree(childView, formsStructureData);
                }
            } else {
                t.a.a.d("resetForm view ");
                resetViewValue(view, formsStructureData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startDocumentScan(String column_name) {
        try {
            if (DeviceUtils.isPackageInstalled(getHostActivity().getApplicationContext(), AppConstants.scannerPackage)) {
                try {
                    // Hand the scan over to the external document scanner app
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(AppConstants.scannerPackage, AppConstants.scannerActivityClass));

                    // Without this check a missing activity would throw; here nothing happens and
                    // the user gets no feedback.
                    if (getHostActivity().getPackageManager().resolveActivity(intent, 0) != null) {
                        intent.putExtra(AppConstants.paramKey, "FeetPort");
                        // Appending "" turns a null column name into the text "null".
                        intent.putExtra(AppConstants.param1Key, column_name + "");
                        t.a.a.d("scanDoc start Activity Result   ");
                        // The scanner's result comes back with request code 2001.
                        startActivityForResult(intent, 2001);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The scanner app is absent, so the store page from docscan_app_url is opened
                // instead.
                DeviceUtils.openUrl(getHostActivity().getApplicationContext(), getStringResource(R.string.docscan_app_url));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void showScannedDocument(String selectedDocumentPath) {
        try {
            scannedFilePath = selectedDocumentPath;

            t.a.a.d("ScanDoc file_path ********  " + scannedFilePath);

            // If selectedLabel names no structure, this yields null and the outer catch ends the
            // method with nothing shown.
            final ActivityStructure structure = structureByLabel.get(selectedLabel);

            View child = containerLayout.findViewById(structure.getViewGroupId());
            final RelativeLayout relativeLayout = (RelativeLayout) child.findViewById(R.id.img_wrapper);
            final ImageView imageView = (ImageView) child.findViewById(R.id.img_scanned_doc);
            final Button textViewDelete = (Button) child.findViewById(R.id.delete);
            final Button scanDocument = (Button) child.findViewById(R.id.scanDocument);

            // Shadows the field of the same name; the listeners act on the icon inside this row.
            final MaterialIconView ic_icon = (MaterialIconView) child.findViewById(R.id.ic_icon);


            try {
                scanDocument.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedLabel = structure.getLabelName();
                        startDocumentScan(structure.getColumnName());
                    }
                });
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
            try {
                // Undoes a scan: restores the placeholder, blanks the value in both the structure
                // and fieldValues, drops the media record and deletes the file.
                textViewDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        t.a.a.d("delete scanned doc");
                        ic_icon.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.GONE);
                        scanDocument.setText(getHostContext().getString(R.string.text_scan_doc) + "");
                        ic_icon.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.GONE);
                        v.setVisibility(View.GONE);
                        structure.setColumnValue("");
                        fieldValues.put(structure.getColumnName(), "");
                        activityPresenter.clearFileRecord(taskMetaData.getUnq_id() + "_" + structure.getColumnName());
                        FileUtils.deleteImage(getAppContext(), scannedFilePath);
                    }
                });
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
            // Stays null when the file is missing or cannot be decoded; then nothing is saved and
            // the row keeps its current look.
            Bitmap bitmap = null;
            try {
                t.a.a.d("ScanDoc ********  " + scannedFilePath);
                File imgFile = new File(scannedFilePath);
                if (imgFile.exists()) {
                    t.a.a.d("ScanDoc file exist ********  ");
                    bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    if (bitmap != null) {
                        // Copy the scanned image into app storage under a task-specific name
                        String file_name = taskMetaData.getUnq_id().concat("_")
                                .concat("" + DateUtils.getCurrentMillis()).concat("_")
                                .concat(mDataManager.getLoginUserId()).concat("_")
                                .concat(structure.getColumnName()).concat("_D").concat(".JPEG");
                        FileUtils.saveBitmap(bitmap, file_name, getHostActivity());
                        scannedFilePath = FileUtils.getInternalFilePath(getHostActivity(), file_name);
                        // An EXIF failure is swallowed, so the value and media record are still
                        // saved.
                        try {
                            /*Set Image to Exif Data*/
                            exifData.writeExifData(scannedFilePath, taskMetaData.getUnq_id(), bitmap);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // The column value keeps only the file name, while the media record below
                        // stores the full internal path.
                        structure.setColumnValue(file_name);
                        fieldValues.put(structure.getColumnName(), file_name + "");
                        TaskMedia taskMedia = new TaskMedia();
                        // This row id, task unique id plus "_" plus column name, is the same key
                        // the delete handler passes to clearFileRecord, so each task keeps at most
                        // one media record per column and a rescan replaces it.
                        taskMedia.setRow_unq_id(taskMetaData.getUnq_id() + "_" + structure.getColumnName());
                        taskMedia.setTask_unq_id(taskMetaData.getUnq_id());
                        taskMedia.setForm_id(taskMetaData.getForm_id());
                        taskMedia.setCol_name(structure.getColumnName());
                        taskMedia.setCol_value(scannedFilePath);
                        taskMedia.setInterface_type(FormConstants.interfaceId87 + "");
                        activityPresenter.saveTaskMedia(taskMedia);
                        // Left unchanged on failure, so the label still points at this field.
                        selectedLabel = "";
                        // Runs after the value is stored so dependent fields see the new file.
                        if (structure.hasDependency()) {
                            activityPresenter.performDependency(structure);
                        }

                        relativeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // Read at click time, so after a delete the tap starts a new
                                    // scan instead of opening the viewer.
                                    String filePath = structure.getColumnValue();
                                    if (filePath != null) {
                                        if (filePath.trim().length() != 0) {
                                            Intent intent = new Intent(getHostActivity(), competent.groove.feetport.ui.camera.ImageView.class);
                                            intent.putExtra(AppConstants.paramKey, filePath);
                                            intent.putExtra(AppConstants.param1Key, structure.getLabelName());
                                            startIntent(intent);
                                        } else {
                                            try {
                                                selectedLabel = structure.getLabelName();
                                                startDocumentScan(structure.getColumnName());
                                            } catch (Exception exc) {
                                                exc.printStackTrace();
                                            }
                                        }
                                    } else {
                                        try {
                                            selectedLabel = structure.getLabelName();
                                            startDocumentScan(structure.getColumnName());
                                        } catch (Exception exc) {
                                            exc.printStackTrace();
                                        }
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        });
                    }
                } else {
                    t.a.a.d("ScanDoc file not exist ********  ");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (bitmap != null) {
                t.a.a.d("ScanDoc file bitmap ********  ");
                imageView.setImageBitmap(bitmap);
                ic_icon.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                scanDocument.setText(getHostContext().getString(R.string.text_re_scan_doc));
                textViewDelete.setVisibility(View.VISIBLE);
            } else {
                t.a.a.d("ScanDoc file bitmap null ********  ");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void scanOcr() {
        try {
            t.a.a.d("scanOCR");
            openCamera();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * label_name is the key passed to setViewValue; labelName only appears in the prompt text.
     */
    private void scanQrCode(final String label_name, String labelName) {
        try {
            t.a.a.d("scanOCR scanQR");
            QrCodeReaderBuilder builder = new QrCodeReaderBuilder();
            builder.withActivity(getHostActivity());
            builder.withEnableAutoFocus(true);
            builder.withBleepEnabled(true);
            builder.withBackfacingCamera();
            builder.withCenterTracker();
            builder.withText("Scanning " + labelName + "...");
            builder.withResultListener(new ScanLauncher.ScanListener() {
                @Override
                public void onScanCompleted(ScanResult scanResult) {
                    if (scanResult != null) {
                        t.a.a.d("" + scanResult.getQRCode());
                        if (scanResult.getQRCode() != null) {
                            // Null or empty scans are ignored, so the field keeps its current
                            // value.
                            if (scanResult.getQRCode().length() > 0) {
                                activityPresenter.setViewValue(label_name, scanResult.getQRCode());
                            }
                        }
                    }
                }
            });
            builder.build().startScan();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    private void openCollectionSearch(ActivityStructure structure) {
        try {
            // Remembers which collection the search was opened for, for when the result returns
            // under requestCode101.
            lastValue = structure.getCollection();
            JSONArray search_data = getCollectionSearchData(lastValue);
            t.a.a.d("collectionSearchMetaData search_data " + search_data);
            Intent intent = new Intent(getHostActivity(), CollectionSearch.class);
            intent.putExtra(AppConstants.paramKey, structure.getCollection());
            intent.putExtra(AppConstants.param1Key, structure.getCollectionItem());
            // A null array is sent as the text "null".
            intent.putExtra(AppConstants.param2Key, search_data + "");
            startActivityForResult(intent, AppConstants.requestCode101);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * position indexes structures. Only API-triggered fields act; a null output type or a bad
     * index is caught and does nothing.
     */
    final void onSpinnerSelected(final int position) {
        try {
            if (structures.get(position).isApiTrigger()) {
                // For "Array" output in any case, a non-blank value opens the provider dialog and
                // a blank one binds null; a null value does nothing.
                if (structures.get(position).getApiOutputType().equalsIgnoreCase("Array")) {
                    t.a.a.d("onSpinner value isUICreatedgetColumn_value " + structures.get(position).getColumnValue());
                    if (structures.get(position).getColumnValue() != null) {
                        t.a.a.d("onSpinner value isUICreated getColumn_value " + structures.get(position).getColumnValue());
                        if (structures.get(position).getColumnValue().trim().length() != 0) {
                            activityPresenter.showProviderDialog(getHostActivity(), structures.get(position).getApiEvent(), structures.get(position).getColumnValue(), structures.get(position), structures, new ProviderClickListener() {
                                @Override
                                public void onItemClick(String selected_value, JSONObject jsonObject) {
                                    try {
                                        // A null api becomes the text "null".
                                        bindProviderOutput(jsonObject, structures.get(position).getApi() + "");
                                    } catch (Exception exception) {
                                        exception.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            bindProviderOutput(null, structures.get(position).getApi() + "");
                        }
                    }
                } else {
                    // Any other output type asks the presenter for provider data directly.
                    activityPresenter.requestProviderData(structures.get(position), structures);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



}
