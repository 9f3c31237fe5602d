package competent.groove.feetport.ui.dynamicform.form_fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.form_fragment.view.FormView;
import competent.groove.feetport.ui.dynamicform.form_fragment.prsenter.FormPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.settings.downloadDrivers.DeviceDriversActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.image.AzureSasUtils;
import competent.groove.feetport.utils.image.PicassoHelper;
import timber.log.Timber;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds form field cards into containerLayout and keeps per-field maps keyed by column name or
 * label, so later callbacks can find the views again.
 */
public class TodayFragment extends BaseFragment implements FormView, FormCallback {

    int formMode;
    String accessFlag;
    String currentFormId;
    Button actionButton;
    FormsStructureData currentFormData;
    @Inject
    FormPresenter mFormPresenter;
    @Inject
    TaskData taskSettings;
    @Inject
    PrefsDataManager mPrefsDataManager;
    @Inject
    DataManager mDataManager;
    @BindView(R.id.container_layout)
    LinearLayout containerLayout;

    String formId2 = "";
    String imagePath;
    /**
     * Maps each column name to its stored image value: an http(s) URL, a name under internal
     * storage, or an empty string once deleted.
     */
    HashMap<String,String> imagePaths=new HashMap<>();
    HashMap<String, String> columnValues;
    /**
     * Holds one JSON object per collection-backed field, with the keys collection,
     * collection_item, view_id, interface, label_name, collection_used_for, col_state and
     * col_name.
     */
    JSONArray collectionItems = new JSONArray();
    HashMap<String, Integer> columnViewIds = new HashMap<>();
    HashMap<String, Integer> labelViewIds = new HashMap<>();
    /**
     * Maps each label to its card view id. This is the map showAddressDetails consults when
     * applying dependent actions.
     */
    HashMap<String, Integer> labelViewIds2 = new HashMap<>();
    HashMap<String, String> accessByLabel = new HashMap<>();
    HashMap<String, String> columnByLabel = new HashMap<>();
    HashMap<String, String> requiredByLabel = new HashMap<>();
    HashMap<String, Boolean> filledByLabel = new HashMap<>();
    ArrayList<String> arithmeticLabels = new ArrayList<>();
    HashMap<String, Integer> arithmeticViewIds = new HashMap<>();
    boolean needsNewGroup = false;

    /**
     * Builds one image or signature capture card for a field and returns without adding anything
     * when the field is not valid. Every failure is caught and printed, so a partly configured
     * card can stay in the layout.
     */
    @Override
    public void showFieldHint(FormsStructureData formsStructureData) {
        try {
            if (!formsStructureData.isValid()) return;

            needsNewGroup = true;

            ViewGroup layout = createCardLayout();
            LayoutInflater inflater2 = (LayoutInflater) Z6()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View interfaceV = inflater2.inflate(R.layout.interfaces_camera_portrait, null);

            Timber.d("add Interface image view " + formsStructureData.getInterface_id());

            layout.addView(interfaceV);
            // Every lookup map below stores this generated id, so it must be set before they are
            // filled.
            interfaceV.setId(View.generateViewId());
            columnViewIds.put(formsStructureData.getColumn_name(), interfaceV.getId());

            labelViewIds2.put(formsStructureData.realmGet$label_name(), interfaceV.getId());
            requiredByLabel.put(formsStructureData.realmGet$label_name(), formsStructureData.getIs_required());
            columnByLabel.put(formsStructureData.realmGet$label_name(), formsStructureData.getColumn_name());
            filledByLabel.put(formsStructureData.realmGet$label_name(), false);
            accessByLabel.put(formsStructureData.getLabel_name(), formsStructureData.getAccess());

            ((TextView) interfaceV.findViewById(R.id.text_image_label))
                    .setText("" + DeviceUtils.capitalize(formsStructureData.getLabel_name()));

            TextView descMessage = interfaceV.findViewById(R.id.text_image_description);
            updateFieldIcons(formsStructureData, interfaceV);

            try {
                if (formsStructureData.getInfo() != null && !formsStructureData.getInfo().isEmpty()) {
                    descMessage.setText("" + formsStructureData.getInfo());
                    descMessage.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            final Button button = interfaceV.findViewById(R.id.click);
            final Button delBtn = interfaceV.findViewById(R.id.delete);

            try {
                if (formsStructureData.getIs_read_only() != null
                        && formsStructureData.getIs_read_only().equalsIgnoreCase("true")) {
                    button.setEnabled(true);
                    button.setTextColor(v7().getColor(R.color.colorDisable));
                    delBtn.setEnabled(true);
                    delBtn.setTextColor(v7().getColor(R.color.colorDisable));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // This shared field is overwritten by each card, so it always refers to the most
            // recently built one.
            captureImage = interfaceV.findViewById(R.id.ic_captured_image);
            RelativeLayout imglayout = interfaceV.findViewById(R.id.imageLayout);
            // The card id is generated here because configurePortraitImageView and
            // addAadhaarBinding both receive layout.getId().
            layout.setId(View.generateViewId());

            try {
                // The value is fixed when the card is built and captured by the listeners below,
                // so delete always acts on this build-time value. Prefixing with an empty string
                // makes it a non-null String.
                final String value = "" + getColumnValue(formsStructureData.getColumn_name().trim());
                Timber.d("col_value  " + value + "  col_name  " + formsStructureData.getColumn_name());
                imagePaths.put(formsStructureData.getColumn_name(), value);

                if (value != null && !value.isEmpty()) {
                    ImageView imageView;
                    if (formsStructureData.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId6)) {
                        imageView = configurePortraitImageView(layout.getId(), 0, View.GONE,
                                v7().getString(R.string.text_retake));
                    } else {
                        imageView = configurePortraitImageView(layout.getId(), 0, View.GONE,
                                v7().getString(R.string.text_reclick));
                    }
                    delBtn.setVisibility(View.VISIBLE);
                    // URLs are resolved with the company before loading, and anything else is
                    // treated as a file name under internal storage.
                    if (value.startsWith("http://") || value.startsWith("https://")) {
                        PicassoHelper.loadImage("" + AzureSasUtils.resolveFileUrl(value, mDataManager.getCompany()),
                                imageView, Z6());
                        imageView.setTag(R.drawable.ic_interface_default_signature);
                    } else {
                        try {
                            imageView.setImageBitmap(decodeBitmap(
                                    FileUtils.getInternalFilePath(Z6(), value)));
                            imageView.setTag(R.drawable.ic_interface_default_signature);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        if (formsStructureData.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId6)) {
                            configurePortraitImageView(layout.getId(), 0, View.GONE,
                                    v7().getString(R.string.text_take));
                            captureImage.setImageResource(R.drawable.ic_interface_default_signature);
                            captureImage.setTag(R.drawable.ic_interface_default_camera);
                        } else {
                            configurePortraitImageView(layout.getId(), 0, View.GONE,
                                    v7().getString(R.string.text_click));
                            captureImage.setImageResource(R.drawable.ic_interface_default_camera);
                            captureImage.setTag(R.drawable.ic_interface_default_camera);
                        }
                        delBtn.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // State is reset only when deleteFile reports success. Then the stored value is
                // blanked, the marks are recomputed, the columnValues and imagePaths entries are
                // cleared, and the card goes back to the empty state with the camera tag.
                delBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (deleteFile(value)) {
                            mFormPresenter.saveFieldValue(formId2,
                                    formsStructureData.getColumn_name(), "");
                            mFormPresenter.updateFieldMarks(formId2,
                                    formsStructureData.getColumn_name(), "", formsStructureData);
                            columnValues.put(formsStructureData.getColumn_name(), "");

                            ImageView imageView;
                            if (formsStructureData.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId6)) {
                                imageView = configurePortraitImageView(layout.getId(), 0, View.GONE,
                                        v7().getString(R.string.text_take));
                            } else {
                                imageView = configurePortraitImageView(layout.getId(), 0, View.GONE,
                                        v7().getString(R.string.text_click));
                            }
                            imagePaths.put(formsStructureData.getColumn_name(), "");

                            if (formsStructureData.getInterface_id()
                                    .equalsIgnoreCase(FormConstants.interfaceId6)) {
                                imageView.setImageResource(R.drawable.ic_interface_default_signature);
                                imageView.setTag(R.drawable.ic_interface_default_camera);
                            } else {
                                imageView.setImageResource(R.drawable.ic_interface_default_camera);
                                imageView.setTag(R.drawable.ic_interface_default_camera);
                            }
                        }
                    }
                });

                // The first direct ImageView child of the tapped view supplies the tag. If there
                // is none, the null dereference is caught below and the tap does nothing.
                imglayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            View v = null;
                            if (view instanceof ViewGroup) {
                                ViewGroup ll = (ViewGroup) view;
                                for (int i = 0; i < ll.getChildCount(); i++) {
                                    View child = ll.getChildAt(i);
                                    if (child instanceof ImageView) {
                                        v = child;
                                        break;
                                    }
                                }
                            }
                            // The camera placeholder tag means nothing has been captured yet
                            if ((int) v.getTag() == R.drawable.ic_interface_default_camera) {
                                try {
                                    launchSignatureOrCamera(formsStructureData, layout);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // This reads the current imagePaths entry rather than the captured
                                // value, so a field cleared by delete passes an empty string.
                                imagePath = imagePaths.get(formsStructureData.getColumn_name());
                                Timber.d("imagesArray  " + imagePaths + " col value " + value
                                        + "path " + imagePath);
                                Intent intent = new Intent(Z6(),
                                        competent.groove.feetport.ui.camera.ImageView.class);
                                intent.putExtra(AppConstants.paramKey, imagePath);
                                intent.putExtra(AppConstants.param1Key, formsStructureData.getLabel_name());
                                r9(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Records which field's button was pressed last.
                            currentFormData = formsStructureData;
                            Timber.d("btn click stag e  " + formMode);
                            // In mode 5 the button only opens the stored image, and every other
                            // mode starts capture.
                            if (formMode == 5) {
                                try {
                                    imagePath = imagePaths.get(formsStructureData.getColumn_name());
                                    Timber.d("imagesArray  " + imagePaths + " col value " + value
                                            + "path " + imagePath);
                                    Intent intent = new Intent(Z6(),
                                            competent.groove.feetport.ui.camera.ImageView.class);
                                    intent.putExtra(AppConstants.paramKey, imagePath);
                                    intent.putExtra(AppConstants.param1Key, formsStructureData.getLabel_name());
                                    r9(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    launchSignatureOrCamera(formsStructureData, layout);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Mode 5 leaves only the button, relabelled, and the image enabled. Mode 3 enables the
            // card only for an enabled, unlocked task and a field passing isFieldVisible2. Other
            // modes keep the inflated state.
            if (formMode == 5) {
                // Disable the whole card first, then re-enable the button and image. Reversing the
                // order would leave them disabled.
                setViewEnabledRecursive(layout, false);
                button.setEnabled(true);
                button.setText(v7().getString(R.string.text_view));
                captureImage.setEnabled(true);
            } else if (formMode == 3) {
                if (taskSettings.isMHereEnabled() && !taskSettings.isTaskLocked()) {
                    if (isFieldVisible2(formsStructureData)) {
                        setViewEnabledRecursive(layout, true);
                    } else {
                        setViewEnabledRecursive(layout, false);
                    }
                } else {
                    setViewEnabledRecursive(layout, false);
                }
            }

            try {
                // Fields backed by a collection are recorded for later population
                if (formsStructureData.getColection_item() != null) {
                    try {
                        JSONObject item = new JSONObject();
                        item.put("collection", formsStructureData.getColection());
                        item.put("collection_item", formsStructureData.getColection_item());
                        item.put("view_id", interfaceV.getId());

                        if (formsStructureData.getInterface_id()
                                .equalsIgnoreCase(FormConstants.interfaceId6)) {
                            item.put("interface", "sign_portrait");
                        } else {
                            item.put("interface", "image_portrait");
                        }
                        item.put("label_name", formsStructureData.getLabel_name());
                        // A missing collection_used_for defaults to FormConstants.populateKey.
                        if (formsStructureData.getCollection_used_for() == null) {
                            item.put("collection_used_for", FormConstants.populateKey);
                        } else {
                            item.put("collection_used_for", formsStructureData.getCollection_used_for());
                        }
                        item.put("col_state", taskSettings.resolveCollectionState(formsStructureData.getCollection_state()));
                        item.put("col_name", formsStructureData.getColumn_name());
                        collectionItems.put(item);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // This runs for every field, not just collection-backed ones.
                addCollectionItem(formsStructureData);
                labelViewIds.put(formsStructureData.getLabel_name() + "", interfaceV.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Visibility is set last, after every map entry is registered, so a hidden card can
            // still be found and shown later by a dependent action.
            if (isFieldVisible(formsStructureData)) {
                interfaceV.setVisibility(View.VISIBLE);
            } else {
                interfaceV.setVisibility(View.GONE);
            }
            addAadhaarBinding(formsStructureData, layout.getId());

        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        } catch (Exception th) {
            th.printStackTrace();
        }
    }

    /**
     * field2 is the target label and field1 the action, while addr1 appears only in the log.
     */
    @Override
    public void showAddressDetails(String addr1, String addr2, String addr3, String field1, String field2) {
        // Applies a dependent action (show, hide, disable, make editable) to the field with the given label
        try {
            Timber.d("dependentAction dependency_ids " + labelViewIds2 + " label_name  " + field2 + " inetrafce_id " + addr1);

            if (labelViewIds2.containsKey(field2)) {
                View interView = containerLayout.findViewById(labelViewIds2.get(field2));
                String action = field1;

                if (action.equalsIgnoreCase(FormConstants.showKey)) {
                    Timber.d("dependentAction action  " + action);
                    Timber.d("dependentAction action label " + field2);
                    setVisibilityRecursively(interView, View.VISIBLE);
                    interView.setVisibility(View.VISIBLE);
                } else if (action.equalsIgnoreCase(FormConstants.hideKey)) {
                    setVisibilityRecursively(interView, View.GONE);
                    interView.setVisibility(View.GONE);
                    try {
                        // When a required field is hidden, true is saved under its column.
                        if (requiredByLabel.get(field2) != null
                                && requiredByLabel.get(field2).equalsIgnoreCase("true")) {
                            mFormPresenter.saveBooleanField(formId2, columnByLabel.get(field2), true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (action.equalsIgnoreCase(FormConstants.disabledKey)) {
                    setViewEnabledRecursive(interView, false);
                } else if (action.equalsIgnoreCase(FormConstants.editableKey)) {
                    // In mode 3, editing needs the task enabled and unlocked. Labels whose access
                    // matches interfaceId1 or interfaceId2 also need accessFlag "1" and
                    // currentFormId "true". Arithmetic labels are never re-enabled here, and modes
                    // other than 3 and 1 change nothing. A label with no access entry throws, and
                    // the outer catch ends the call before the action is saved.
                    if (formMode == 3) {
                        if (taskSettings.isMHereEnabled() && !taskSettings.isTaskLocked()) {
                            if (accessByLabel.get(field2).equalsIgnoreCase(FormConstants.interfaceId1)
                                    || accessByLabel.get(field2).equalsIgnoreCase(FormConstants.interfaceId2)) {
                                if (accessFlag.equalsIgnoreCase("1")
                                        && currentFormId.equalsIgnoreCase("true")
                                        && !arithmeticLabels.contains(field2)) {
                                    setViewEnabledRecursive(interView, true);
                                }
                            } else if (!arithmeticLabels.contains(field2)) {
                                setViewEnabledRecursive(interView, true);
                            }
                        }
                    } else if (formMode == 1) {
                        if (!arithmeticLabels.contains(field2)) {
                            setViewEnabledRecursive(interView, true);
                        }
                    } else if (formMode == 1 && !arithmeticLabels.contains(field2)) {
                        setViewEnabledRecursive(interView, true);
                    }
                }
                // The action text is saved for every recognised label, including actions matching
                // none of the branches above.
                mFormPresenter.saveStringField(formId2, columnByLabel.get(field2), action);
            }
            // The label is marked filled even when no card exists for it.
            filledByLabel.put(field2, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ImageView captureImage;

    /**
     * When edit is true, the biometric component is started for result code 99 only if it
     * resolves, and otherwise nothing happens. When edit is false, the device drivers screen opens
     * with the stored note.
     */
    @Override
    public void onFieldChanged(FormsStructureData formsStructureData, boolean edit, JSONObject jsonObject) {
        try {
            if (edit) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(AppConstants.biometricPackage, AppConstants.biometricDashboardClass));
                PackageManager packageManager = Z6().getPackageManager();
                if (packageManager.resolveActivity(intent, 0) != null) {
                    // String concatenation sends the JSON text, or "null" when jsonObject is null.
                    intent.putExtra(AppConstants.paramKey, ""+jsonObject);
                    startActivityForResult(intent, 99);
                }
            } else {
                Intent int1 = new Intent(Z6(), DeviceDriversActivity.class);
                int1.putExtra(AppConstants.paramKey, mPrefsDataManager.getNote() + "");
                r9(int1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
