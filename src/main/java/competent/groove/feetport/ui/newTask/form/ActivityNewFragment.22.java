package competent.groove.feetport.ui.newTask.form;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.google.android.material.textfield.TextInputLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.activity.dialogs.TemplateDialog;
import competent.groove.feetport.ui.dynamicform.activity.dialogs.TemplateSelectionListener;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.model.TemplateConfigModel;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.voiceText.VoiceTextActivity;
import competent.groove.feetport.ui.voiceText.VoiceTextItem;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.callback.DialogInputCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;
import org.json.JSONObject;

/**
 * Builds the form rows described by structures into cards inside containerLayout. Every add method
 * indexes structures by position, so the list must be set before any row is built. Failures are
 * caught and printed, so a bad entry leaves a partly built row instead of stopping the form.
 */
public class ActivityNewFragment extends BaseFragment
        implements FormCallback, SlidingUpPanelLayout.PanelSlideListener, AudioView, ActivityView, h.p.a.a.a_2<List<ActivityStructure>> {

    @Inject ActivityPresenter activityPresenter;
    CountDownTimer countDownTimer;
    @Inject TaskData taskData;

    JSONObject formData = new JSONObject();
    List<ActivityStructure> structures;
    String lastValue = "";
    /**
     * Maps a field label to the id of its view. A later put for the same label replaces the
     * earlier id.
     */
    HashMap<String, Integer> viewIds = new HashMap<>();
    /**
     * This is set after an attachment card is added and cleared when a header or new card
     * container is created. addUrlField reads it to decide whether it needs a fresh card.
     */
    boolean needsContainer = false;
    HashMap<String, Integer> itemIds = new HashMap<>();
    boolean autoFillEnabled = false;
    TaskMetaData taskMetaData;
    String selectedLabel = "";
    Bundle arguments;

    @BindView(R.id.half_real_estate)
    LinearLayout containerLayout;

    @BindView(R.id.sliding_layout) SlidingUpPanelLayout sliding_layout;
    ViewGroup headerContainer, currentGroup;

    /**
     * Builds the attachment row for structures[position] in its own card. needsContainer is set so
     * that the next URL field does not go into this attachment card.
     */
    public void addAttachmentView(final int position) {
        try {
            needsContainer = true;
            ViewGroup attachmentParent = addBasicCard();
            applyParentMargins(attachmentParent);

            LayoutInflater minflater = (LayoutInflater) Z6().getSystemService("layout_inflater");
            final View mattachmentView = minflater.inflate(R.layout.layout_file_aatachment, null);
            RelativeLayout imgWrapper = mattachmentView.findViewById(R.id.img_wrapper);
            attachmentParent.addView(mattachmentView);
            // The card takes the structure's view-group id, and viewIds then maps the label to
            // that same id.
            attachmentParent.setId(structures.get(position).getViewGroupId());

            try {
                viewIds.put(structures.get(position).getLabelName(), attachmentParent.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            TextView txtLabel = mattachmentView.findViewById(R.id.text_label);
            txtLabel.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));
            Button btnAttach = mattachmentView.findViewById(R.id.attachDocument);
            // Disabled structures grey out the whole row. The FromAddContact check below runs
            // afterwards and re-enables it, so these two blocks must stay in this order.
            if (structures.get(position).isDisabled()) {
                activityPresenter.setViewsEnabled(mattachmentView, false);
                btnAttach.setTextColor(v7().getColor(R.color.colorDisable));
            }else{
                activityPresenter.setViewsEnabled(mattachmentView, true);
                btnAttach.setTextColor(v7().getColor(R.color.colorGreen));
            }

            try {

                // resultFor starts empty, and getString gives null when the key is absent. That is
                // why there is a null check before the comparison.
                String resultFor = "";
                if (arguments != null) {
                    resultFor = arguments.getString("ResultFor");
                }
                if (resultFor != null) {
                    if (resultFor.equalsIgnoreCase("FromAddContact")) {
                        activityPresenter.setViewsEnabled(mattachmentView, true);
                        btnAttach.setTextColor(v7().getColor(R.color.colorGreen));
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // Hidden rows are GONE and use fillParentWidth instead of the card margins.
            if (structures.get(position).isVisible()) {
                attachmentParent.setVisibility(View.VISIBLE);
               applyParentMargins(attachmentParent);
            } else {
                attachmentParent.setVisibility(View.GONE);
                fillParentWidth(attachmentParent);
            }
            final TextView txtInfo;
            String information;
            try {
                String permittedFormats = "";
                // Each type is prefixed with a space and suffixed with a comma, and the final
                // comma is cut off. For example, ["pdf","jpg"] gives " pdf, jpg,", which becomes "
                // pdf, jpg". With no types, the generic attachment message is used.
                if (structures.get(position).getFileTypes().size() != 0) {
                    for (int i = 0; i < structures.get(position).getFileTypes().size(); i++) {
                        permittedFormats = permittedFormats + " " + structures.get(position).getFileTypes().get(i).concat(",");
                    }
                    permittedFormats = permittedFormats.substring(0, permittedFormats.length() - 1);
                }
                if (permittedFormats.length() == 0) {
                    information = "" + v7().getString(R.string.message_file_attachment);
                } else {
                    information = v7().getString(R.string.text_supports) + permittedFormats + " " + v7().getString(R.string.text_file_formats);
                }

                try {
                    // Sizes are shown in MB. With both limits set, the "between" wording is used,
                    // e.g. min "1" and max "5" give "1 MB  <to> 5 MB". With only max set, "up to"
                    // is used, and with only min set, "above" is used. When neither is set,
                    // nothing is appended.
                    String SizeMin = "";
                    String SizeMax = "";

                    if (structures.get(position).getMinLength() != null) {
                        if (structures.get(position).getMinLength().length() != 0) {
                            SizeMin = structures.get(position).getMinLength() + " MB";
                        }
                    }

                    if (structures.get(position).getMaxLength() != null) {
                        if (structures.get(position).getMaxLength().length() != 0) {
                            SizeMax = structures.get(position).getMaxLength() + " MB";
                        }
                    }

                    if (SizeMin.trim().length() != 0 && SizeMax.trim().length() != 0) {
                        information = information + " " + v7().getString(R.string.text_and_size_between) + SizeMin + "  " + v7().getString(R.string.text_to) + SizeMax;
                    }
                    if (SizeMax.trim().length() != 0 && SizeMin.trim().length() == 0) {
                        information = information + " " + v7().getString(R.string.text_size_upto) + SizeMax;
                    }
                    if (SizeMax.trim().length() == 0 && SizeMin.trim().length() != 0) {
                        information = information + " " + v7().getString(R.string.text_size_above) + SizeMin;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
                information = "";
            }

            try {
                txtInfo = mattachmentView.findViewById(R.id.text_info);
                txtInfo.setText(information);
                txtInfo.setVisibility(View.VISIBLE);
                txtInfo.setTextColor(v7().getColor(R.color.colorLabel));
                final TextView txtInfoDefault = mattachmentView.findViewById(R.id.text_info_default);
                if (structures.get(position).hasInfo()) {
                    txtInfoDefault.setVisibility(View.VISIBLE);
                    txtInfoDefault.setText(structures.get(position).getInfo());
                    txtInfoDefault.setTextColor(v7().getColor(R.color.colorLabel));
                } else {
                    txtInfoDefault.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Attachment rows have no input layout, so null is passed.
            updateIconVisibility(position, mattachmentView, null);
            btnAttach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Button btnLabel = (Button) view;
                        // The button's label decides its action at tap time. The "view" label
                        // opens the stored value, and any other label records this row's label and
                        // opens the picker.
                        if (btnLabel.getText().toString().equalsIgnoreCase(getString(R.string.text_view))) {
                            try {
                                String fileUrl = "" + structures.get(position).getColumnValue();
                                t.a.a.d("fileAttachmentUri: fileSaved " + fileUrl);
                                if (fileUrl != null) {
                                    if (fileUrl.length() != 0) {
                                        // Remote values whose text contains one of the listed
                                        // extensions anywhere go to openFile, and other remote
                                        // values go to openUrlInActivity. The match is a substring
                                        // test, so ".mpe" also matches ".mpeg" and a query string
                                        // can trigger it.
                                        if (fileUrl.startsWith("http://") || fileUrl.startsWith("https://")) {
                                            if (fileUrl.toString().contains(".pdf")
                                                    || fileUrl.toString().contains(".jpg")
                                                    || fileUrl.toString().contains(".jpeg")
                                                    || fileUrl.toString().contains(".png")
                                                    || fileUrl.toString().contains(".3gp")
                                                    || fileUrl.toString().contains(".mpg")
                                                    || fileUrl.toString().contains(".mpeg")
                                                    || fileUrl.toString().contains(".mpe")
                                                    || fileUrl.toString().contains(".mp4")
                                                    || fileUrl.toString().contains(".avi")) {
                                                FileUtils.openFile(g7(), fileUrl);
                                            } else {
                                                FileUtils.openUrlInActivity(Z6(), fileUrl);
                                            }

                                        } else {
                                            String downloadDirPath = FileUtils.getInternalFilePath(Z6(), "" + structures.get(position).getColumnValue());
                                            FileUtils.openFile(g7(), downloadDirPath);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            selectedLabel = structures.get(position).getLabelName();
                            openDocumentPicker();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            t.a.a.d("fileAttachmentUri: fileSaved getColumn_value " + structures.get(position).getColumnValue());
            try {
                // The preview wrapper uses the same opening rules as the button, whatever the
                // button label. An empty value opens the picker instead.
                imgWrapper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            String fileUrl = "" + structures.get(position).getColumnValue();
                            t.a.a.d("fileAttachmentUri: fileSaved " + fileUrl);
                            if (fileUrl != null) {
                                if (fileUrl.length() != 0) {


                                    if (fileUrl.startsWith("http://") || fileUrl.startsWith("https://")) {

                                        if (fileUrl.toString().contains(".pdf")
                                                || fileUrl.toString().contains(".jpg")
                                                || fileUrl.toString().contains(".jpeg")
                                                || fileUrl.toString().contains(".png")
                                                || fileUrl.toString().contains(".3gp")
                                                || fileUrl.toString().contains(".mpg")
                                                || fileUrl.toString().contains(".mpeg")
                                                || fileUrl.toString().contains(".mpe")
                                                || fileUrl.toString().contains(".mp4")
                                                || fileUrl.toString().contains(".avi")) {
                                            FileUtils.openFile(g7(), fileUrl);
                                        } else {
                                            FileUtils.openUrlInActivity(Z6(), fileUrl);
                                        }
                                    } else {
                                        String downloadDirPath = FileUtils.getInternalFilePath(Z6(), "" + structures.get(position).getColumnValue());
                                        FileUtils.openFile(g7(), downloadDirPath);
                                    }
                                } else {
                                    selectedLabel = structures.get(position).getLabelName();
                                    openDocumentPicker();
                                }
                            } else {
                                selectedLabel = structures.get(position).getLabelName();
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

                // Stage 5 switches the button label to "view", which turns it into an opener. It
                // is enabled only when a non-empty value exists. The click handler reads the label
                // at tap time, so setting it after the listener still takes effect.
                if (taskMetaData.isValid()) {
                    if (taskMetaData.getStage() == 5) {
                        btnAttach.setText(v7().getString(R.string.text_view));
                        if (structures.get(position).getColumnValue() != null) {
                            if (structures.get(position).getColumnValue().length() != 0) {
                                btnAttach.setEnabled(true);
                                btnAttach.setTextColor(v7().getColor(R.color.colorGreen));
                            } else {
                                btnAttach.setEnabled(false);
                                btnAttach.setTextColor(v7().getColor(R.color.colorDisable));
                            }
                        } else {
                            btnAttach.setEnabled(false);
                            btnAttach.setTextColor(v7().getColor(R.color.colorDisable));
                        }
                    }
                }
            }catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a section: one header card in headerContainer, and a second card container with the
     * same header that becomes currentGroup for the fields that follow. needsContainer is cleared
     * because currentGroup is now fresh. Both cards take the same view-group id and share
     * visibility.
     */
    @Override
    public void showVisibility(int i) {
        try {
            needsContainer = false;
            headerContainer = addBasicCard();
            LayoutInflater myMInformer = (LayoutInflater) Z6().getSystemService("layout_inflater");
            View mInformationView = myMInformer.inflate(R.layout.interfaces_text_header, null);
            headerContainer.addView(mInformationView);
            headerContainer.setId(structures.get(i).getViewGroupId());

            TextView txtLabel = mInformationView.findViewById(R.id.text_label);
            txtLabel.setText(DeviceUtils.capitalize(structures.get(i).getLabelName()));

            currentGroup = addCardContainer();

            LayoutInflater minflater = (LayoutInflater) Z6().getSystemService("layout_inflater");
            View mifield = minflater.inflate(R.layout.interfaces_text_header, null);
            currentGroup.addView(mifield);
            currentGroup.setId(structures.get(i).getViewGroupId());
            TextView textLabel = mifield.findViewById(R.id.text_label);
            textLabel.setText(DeviceUtils.capitalize(structures.get(i).getLabelName()));


            final MaterialIconView infoicon = mifield.findViewById(R.id.ic_infoicon);
            final MaterialIconView infoiconHeader = mInformationView.findViewById(R.id.ic_infoicon);
            if (structures.get(i).hasInfo()) {
                infoicon.setVisibility(View.VISIBLE);
                infoiconHeader.setVisibility(View.VISIBLE);
            } else {
                infoicon.setVisibility(View.GONE);
                infoiconHeader.setVisibility(View.GONE);
            }

            if (structures.get(i).isVisible()) {
                currentGroup.setVisibility(View.VISIBLE);
                applyParentMargins(currentGroup);
                headerContainer.setVisibility(View.VISIBLE);
               applyParentMargins(headerContainer);
            } else {
                currentGroup.setVisibility(View.GONE);
              fillParentWidth(currentGroup);
                headerContainer.setVisibility(View.GONE);
                fillParentWidth(headerContainer);
            }

            // The listeners read structures.get(i) at tap time, so they show the info of whatever
            // entry is at i then.
            infoicon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showInfoDialog(structures.get(i).getInfo(), structures.get(i).getLabelName());
                }
            });
            infoiconHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showInfoDialog(structures.get(i).getInfo(), structures.get(i).getLabelName());
                }
            });
            if (structures.get(i).isDisabled()) {
                activityPresenter.setViewsEnabled(currentGroup, false);
            } else {
                activityPresenter.setViewsEnabled(currentGroup, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Panel state changes are only logged; no state is kept.
     */
    @Override
    public void onPanelStateChanged(View view, SlidingUpPanelLayout.PanelState dragView, SlidingUpPanelLayout.PanelState eventType) {
        try {
            t.a.a.d("Activityfragment onCreate is_visible COLLAPSED onPanelStateChanged newState " + eventType);

            if (eventType.equals(SlidingUpPanelLayout.PanelState.COLLAPSED)) {
                t.a.a.d("Activityfragment onCreate is_visible COLLAPSED onPanelStateChanged " + sliding_layout.getPanelState());

            } else {
                t.a.a.d("Activityfragment onCreate is_visible  isOpen Expandeddd onPanelStateChanged " + sliding_layout.getPanelState());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a URL field to currentGroup. A new card container is opened first only when the
     * previous row was an attachment card.
     */
    @Override
    public void addUrlField(int position) {
        try {
            if (needsContainer) {
                currentGroup = addCardContainer();
                applyParentMargins(currentGroup);
                needsContainer = false;
            }
            addTextField(position);
            LayoutInflater minflater = (LayoutInflater) Z6().getSystemService("layout_inflater");
            View urlView = minflater.inflate(R.layout.interface_url, null);
            currentGroup.addView(urlView);
            urlView.setId(structures.get(position).getViewGroupId());
            TextInputLayout inputLayout = urlView.findViewById(R.id.text_input_layout);
            EditText urlInput = urlView.findViewById(R.id.et_url);
            // A generated id keeps repeated inflations of this layout from sharing one id. viewIds
            // then maps the label to this input's id, replacing any earlier entry for that label.
            urlInput.setId(View.generateViewId());
            viewIds.put("" + structures.get(position).getLabelName(), urlInput.getId());
            urlInput.addTextChangedListener(new FieldTextWatcher(position, "", urlInput, inputLayout));
            String mask;
            try {
                // A mask is applied only when the meta data is valid, the stage is not 5 and the
                // field is masked. Otherwise, or on failure, an empty mask is passed to
                // attachFieldListeners.
                if (taskMetaData.isValid() && taskMetaData.getStage() != 5 && structures.get(position).isMasked()) {
                    mask = j.u.a.a.q.a(urlInput, "" + structures.get(position).getInputMask(), new j.u.a.a.b() {
                        @Override
                        public void a(boolean complete, String value) {
                            String.valueOf(complete);
                        }
                    }).d();
                } else {
                    mask = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                mask = "";
            }
            attachFieldListeners(urlInput, position, "" + mask, inputLayout);
            inputLayout.setHint(DeviceUtils.capitalize(structures.get(position).getLabelName()));
            // Listeners are attached before this, so the initial setText also reaches
            // FieldTextWatcher and the mask formatter.
            urlInput.setText(structures.get(position).getColumnValue());
            if (structures.get(position).isDisabled()) {
                inputLayout.setEnabled(false);
            } else {
                inputLayout.setEnabled(true);
            }
            // This runs after the disabled check so that the FromAddContact case can override it.
            enableIfFromAddContact(inputLayout);
            if (structures.get(position).isVisible()) {
                urlView.setVisibility(View.VISIBLE);
            } else {
                urlView.setVisibility(View.GONE);
            }
            updateIconVisibility(position, urlView, inputLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showContactAdded() {
        Toast.makeText(g7(), "Contact added Successfully", Toast.LENGTH_SHORT).show();
        activityPresenter.onContactAdded();
    }

    @Override
    public void finishScreen() {
        Z6().finish();
    }

    /**
     * With a single template, the scanner name picks QR, which uses the first template, or OCR.
     * Other names do nothing, and an empty template list throws and is caught. With multiple
     * templates, the user picks one, and a null pick is ignored.
     */
    @Override
    public void onScannerConfigLoaded(boolean multipleTemplates, String scannerName, ArrayList<TemplateConfigModel> templates) {
        try {
            t.a.a.d("scanOCR flag " + multipleTemplates);
            t.a.a.d("scanOCR scanner_name " + scannerName);
            if (!multipleTemplates) {
                if (scannerName.length() != 0) {
                    if (scannerName.equalsIgnoreCase("QR")) {
                        scanQrCode(templates.get(0).getAutoId(), templates.get(0).getTemplateName());
                    } else if (scannerName.equalsIgnoreCase("OCR")) {
                        scanOcr();
                    }
                }
            } else {
                try {
                    TemplateDialog.show(Z6(), templates, new TemplateSelectionListener() {
                        @Override
                        public void onTemplateSelected(TemplateConfigModel model) {
                            if (model != null) {
                                try {
                                    if (model.getScannerType().equalsIgnoreCase("OCR")) {
                                        scanOcr();
                                    } else if (model.getScannerType().equalsIgnoreCase("QR")) {
                                        scanQrCode(model.getAutoId(), model.getTemplateName());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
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

    @Override
    public void onPanelSlide(View view, float v) {
        t.a.a.d("Activityfragment onCreate is_visible COLLAPSED onPanelStateChanged newState slidee ");

    }
    /**
     * Every branch returns true, so menu items not handled here are also reported as consumed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuitem) {
        switch (menuitem.getItemId()) {
            case R.id.comment:
                try {
                    openComments();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            case R.id.reset:
                try {
                    t.a.a.d("resetform");
                    if (taskMetaData.isValid()) {
                        // Reset is offered only at stages 0, 1 and 11, or at stage 3 when
                        // isMHereEnabled. Other stages ignore the tap without feedback. Any dialog
                        // action other than "Cancel" (ignoring case) shows loading and reloads the
                        // form fields.
                        if ((taskMetaData.getStage() == 3 && taskData.isMHereEnabled()) ||
                                taskMetaData.getStage() == 1 ||
                                taskMetaData.getStage() == 0 ||
                                taskMetaData.getStage() == 11) {
                            CustomAlerts.showConfirmYesNoDialog(Z6(), "", "" + Z6().getString(R.string.reset_dialog_message), new DialogInputCallback() {

                                @Override
                                public void onInput(String action, String inputValue, Dialog dialog) {
                                    if (!action.equalsIgnoreCase("Cancel")) {
                                        //handle yes  / ok
                                        try {
                                            showLoading();
                                            activityPresenter.loadFormFields();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            case R.id.configure_ocr:
                try {
                    if (taskMetaData.isValid()) {
                        t.a.a.d("processingflag on ocr config  ****   "+taskMetaData.getStage());
                        // The same stage rule as reset applies here, except that stage 11 is
                        // excluded.
                        if ((taskMetaData.getStage() == 3 && taskData.isMHereEnabled()) ||
                                taskMetaData.getStage() == 1 ||
                                taskMetaData.getStage() == 0 ) {
                            try {
                                // loadActivityData runs before fetchActivityData, and a failure in
                                // it is caught so the fetch still happens.
                                activityPresenter.loadActivityData(structures, false, formData, containerLayout, autoFillEnabled);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            fetchActivityData();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
                case R.id.voice_input:
                    try {
                        // The same stages as OCR configuration apply, but without the isValid
                        // check. The voice models come from the last structure, so an empty list
                        // throws and is caught. The result comes back with request code 10001.
                        if ((taskMetaData.getStage() == 3 && taskData.isMHereEnabled()) ||
                                taskMetaData.getStage() == 1 ||
                                taskMetaData.getStage() == 0 ) {

                            ArrayList<VoiceTextItem> voiceModels=structures.get(structures.size()-1).getVoiceModelList();
                            Intent intent=new Intent(Z6(), VoiceTextActivity.class);
                            intent.putParcelableArrayListExtra(AppConstants.paramKey,voiceModels);
                            startActivityForResult(intent,10001);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    return true;
        }
        return true;
    }

}
