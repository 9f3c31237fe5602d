package competent.groove.feetport.ui.newTask.form;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import com.google.android.gms.maps.MapView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.tokenautocomplete.TokenCompleteTextView;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.ui.audio.model.AudioDataModel;
import competent.groove.feetport.ui.audio.presenter.AudioPresenter;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.dynamicform.activity.ActivityLoader;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.ui.dynamicform.form_fragment.utils.TagInterfaceView;
import competent.groove.feetport.ui.dynamicform.pagebreak.PageFormActivity;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.newbeatplan.ContactFormLoader;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.FileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;
import timber.log.Timber;

/**
 * Fragment that builds a dynamic task form from a list of ActivityStructure rows and hosts its
 * audio recording and page navigation. Each show* callback adds one field to containerLayout for
 * the row at the given position in structures.
 */
public class ActivityNewFragment extends BaseFragment implements FormCallback, SlidingUpPanelLayout.e,
        AudioView, ActivityView,
        LoaderManager.LoaderCallbacks<List<ActivityStructure>> {

    /**
     * This is static, so it is shared by every instance. fabNext reads it to choose between
     * completing the stage and moving the pager forward.
     */
    public static boolean isLastPage;

    /**
     * A "ResultFor" value of "FromAddContact" (any case) picks the contact loader and forces the
     * spinner and scan fields to be enabled.
     */
    Bundle arguments;

    AudioDataModel audioDataModel;

    String lastValue = "";
    @Inject
    AudioPresenter audioPresenter;
    @Inject
    ActivityPresenter activityPresenter;

    /**
     * fabNext reads this form's viewPager. If the form is not set, the resulting exception is
     * caught and the click does nothing.
     */
    TaskDynamicForm dynamicForm;

    @BindView(R.id.containerLayout)
    LinearLayout containerLayout;

    @Inject
    TaskData taskData;

    @Inject
    FormData formData;

    /**
     * This is static and is handed to whichever loader onCreateLoader builds.
     */
    private static int currentPage;

    TaskMetaData taskMetaData;
    List<ActivityStructure> structures;
    /**
     * The keys are API communication field names. Deleting a scanned document sets its entry to an
     * empty string instead of removing it.
     */
    HashMap<String, String> fieldValues;


    /**
     * Every field builder sets this to true before calling addCardContainer.
     */
    boolean needsContainer = false;
    /**
     * The key is the label name, so two fields with the same label overwrite each other.
     */
    HashMap<String, Integer> viewIds = new HashMap<>();
    HashMap<String, Integer> labelViewIds = new HashMap<>();
    private int loadCount = 0;
    String selectedKey = "";
    String selectedLabel = "";


    @BindView(R.id.ic_icon)
    MaterialIconView ic_icon;


    /**
     * The pause and stop buttons carry their state in their current label. The label is compared,
     * ignoring case, with the string resources to decide the action. A label that matches none of
     * them does nothing.
     */
    @OnClick({R.id.btn_next_page, R.id.btn_pause, R.id.btn_previous_page, R.id.btn_stop, R.id.fabNext})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next_page:
                completeStage();
                break;
            case R.id.btn_pause:
                try {
                    // Concatenating with "" turns the CharSequence into a String for the
                    // comparisons below.
                    String btntext = "" + ((Button) view).getText();
                    if (btntext.equalsIgnoreCase(getString(R.string.text_pause))) {
                        audioPresenter.pauseRecording();
                        break;
                    }
                    if (btntext.equalsIgnoreCase(getString(R.string.text_unpause))) {
                        audioPresenter.resumeRecording();
                        break;
                    }
                    if (btntext.equalsIgnoreCase(getString(R.string.text_record))) {
                        audioPresenter.startRecording(audioDataModel.getFileName(), audioDataModel.getColumnName());
                        break;
                    }
                    if (btntext.equalsIgnoreCase(getString(R.string.text_play))) {
                        audioPresenter.playRecording(audioDataModel.getFileName(), audioDataModel.getColumnName());
                    }
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case R.id.btn_previous_page:
                navigateToPreviousStructure();
                break;
            case R.id.btn_stop:
                try {
                    String btntext = "" + ((Button) view).getText();
                    if (btntext.equalsIgnoreCase(getString(R.string.text_stop))) {
                        saveChronometerOffset();
                        break;
                    }
                    if (btntext.equalsIgnoreCase(getString(R.string.text_delete))) {
                        audioPresenter.deleteRecording(audioDataModel.getFileName(), audioDataModel.getColumnName());
                    }
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case R.id.fabNext:
                // On the last page the stage is completed. Otherwise the pager advances by one
                // page, and ViewPager clamps an index past the end to the last page.
                if (isLastPage) {
                    completeStage();
                    break;
                }
                try {
                    ViewPager viewPager = dynamicForm.viewPager;
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            default:
                break;
        }
    }


    @Override
    public void showFormStructure(FormsStructureData structureData) {
        Timber.d("resetForm ");
        resetFormViews(structureData);

    }

    @Override
    public Loader<List<ActivityStructure>> onCreateLoader(int id, Bundle args) {
        Timber.d("loadInBackground Activityfragment onLoader  onCreateLoader");
        loadCount = 2;

// Only a "FromAddContact" result uses ContactFormLoader. Null arguments, or any other value, fall
// through to ActivityLoader.
if (arguments!=null) {
    // getString is checked for null first because equalsIgnoreCase is called on its result.
    if (arguments.getString("ResultFor") != null &&
            arguments.getString("ResultFor").equalsIgnoreCase("FromAddContact")) {
        return new ContactFormLoader(getActivity(), formData, currentPage);
    } else {
        return new ActivityLoader(getActivity(), formData, taskData, taskMetaData, currentPage);
    }
}
        return new ActivityLoader(getActivity(), formData,taskData,taskMetaData,currentPage);

    }

    @Override
    public void onLoaderReset(Loader<List<ActivityStructure>> loader) {
        Timber.d("Activityfragment onLoader  onLoaderReset");
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // The map view is only told about low memory once it exists.
        if (mapView!=null)
            mapView.d();
    }

    MapView mapView;

    /**
     * Despite the name, this opens the next department's page. Form data for that id is cleared
     * first, then PageFormActivity starts with the name, id and position. The host activity is
     * finished so Back does not return to this form.
     */
    @Override
    public void showMessage(int enableDepartmentId,String nextDepartmentName,int realNotVisitingOperator)
    {
        try
        {
            Timber.d("onPageDetails  "+enableDepartmentId+" name "+nextDepartmentName+" pos "+realNotVisitingOperator);

            activityPresenter.clearFormData(""+enableDepartmentId);

            Intent intent = new Intent(getActivity(),
                    PageFormActivity.class);
            // A null name arrives as the text "null" because of the concatenation.
            intent.putExtra(AppConstants.paramKey, ""+nextDepartmentName);
            intent.putExtra(AppConstants.param1Key, enableDepartmentId);
            intent.putExtra(AppConstants.param2Key,realNotVisitingOperator);
            startActivity(intent);
            getActivity().finish();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Despite the name, this disables the view in containerLayout whose id equals the argument. If
     * no such view exists, nothing changes.
     */
    @Override
    public void showProgressPercent(int enableDepartmentId)
    {

        try {
            Timber.d("performDependency disableViewOnDependency");
            View disableView = containerLayout.findViewById(enableDepartmentId);
            Timber.d("performDependency disableViewOnDependency  view "+disableView);
            if (disableView!=null)
                activityPresenter.setViewsEnabled(disableView,false);

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds a tag-entry field. Unlike the other builders, the row id goes on the inflated view,
     * not on the card. findViewById on containerLayout still reaches it.
     */
    @Override
    public void showCount(int position)
    {
        try {
            needsContainer = true;
            ViewGroup viewParent = addCardContainer();
            LayoutInflater inflaterSpinner = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null root drops the layout root's own layout params, so the card
            // applies its defaults when the view is added.
            View viewDropDown = inflaterSpinner.inflate(R.layout.interface_tags, null);

            viewParent.addView(viewDropDown);

            //set view id
            viewDropDown.setId(structures.get(position).getViewGroupId());

            TextView label = viewDropDown.findViewById(R.id.text_label);
            label.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));


            if (structures.get(position).isVisible()) {
                viewParent.setVisibility(View.VISIBLE);
            }else {
                viewParent.setVisibility(View.GONE);
            }

            TagInterfaceView tagGroup = viewDropDown.findViewById(R.id.tag_group);

            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, structures.get(position).getSelectionOptions());
            tagGroup.setAdapter(adapter);
            tagGroup.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
            // A null column value shows up as the text "null".
            tagGroup.setText(""+structures.get(position).getColumnValue());

        }catch (IllegalStateException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Builds a spinner field. The card, not the inflated row, takes the structure's view-group id.
     */
    @Override
    public void showTitleResource(int position) {
        try {
            needsContainer = true;
            addTextField(position);
            ViewGroup viewParent = addCardContainer();
            LayoutInflater inflaterSpinner = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View viewDropDown = inflaterSpinner.inflate(R.layout.interface_spinner, null);

            viewParent.addView(viewDropDown);
            viewParent.setId(structures.get(position).getViewGroupId());


            TextView label = viewDropDown.findViewById(R.id.text_label);
            label.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));
            try {
                TextView textinfo = viewDropDown.findViewById(R.id.text_error);
                if (structures.get(position).hasInfo()) {
                    textinfo.setVisibility(View.VISIBLE);
                    textinfo.setText(""+ structures.get(position).getInfo());
                    textinfo.setTextColor(getResources().getColor(R.color.colorLabel));
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }

            updateIconVisibility(position,viewDropDown, null);
            if (structures.get(position).isDisabled())
                activityPresenter.setViewsEnabled(viewDropDown,false);
            else
                activityPresenter.setViewsEnabled(viewDropDown,true);

            // This must follow the isDisabled check: coming from add-contact re-enables the field
            // even when the structure marks it disabled.
            try {
                if (arguments != null) {
                    if (arguments.getString("ResultFor") != null &&
                            arguments.getString("ResultFor").equalsIgnoreCase("FromAddContact")) {
                        activityPresenter.setViewsEnabled(viewDropDown,true);
                    }
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }


            // Visible cards get margins. Hidden ones are set to fill the parent width instead.
            if (structures.get(position).isVisible()) {
                viewParent.setVisibility(View.VISIBLE);
                applyParentMargins(viewParent);
            } else {
                viewParent.setVisibility(View.GONE);
                fillParentWidth(viewParent);
            }


            String columnvalue;
            columnvalue = ""+structures.get(position).getColumnValue();

            // A null value becomes "null" here. When the value is not among the options, indx is
            // -1 and the spinner keeps its first item.
            int indx = structures.get(position).getDropDownOptions().indexOf(columnvalue);

            Spinner spinner = (Spinner) viewDropDown.findViewById(R.id.spinner);

            try {
                // Every spinner comes from the same layout, so the stored id is that layout id for
                // every label.
                viewIds.put(""+structures.get(position).getLabelName(),spinner.getId());
            }catch (Exception e)
            {
                e.printStackTrace();
            }

            // Application of the Array to the Spinner
            ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(getActivity(),
                    android.R.layout.simple_spinner_dropdown_item, structures.get(position).getDropDownOptions());
            spinner.setAdapter(spinnerArrayAdapter);

            if (indx != -1) {
                try {
                    spinner.setSelection(indx);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            spinner.setOnItemSelectedListener(new ActivityNewFragmentSpinnerItemListener(this,position,spinner));

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds a document-scan field with a preview image, a scan/view button and a delete button.
     * How the field looks depends, in order, on the disabled flag, the add-contact override, the
     * saved value, and the view-only stage 5 check at the end. Later steps override earlier ones.
     */
    @Override
    public void showIconResource(int position) {
        try {
            needsContainer = true;
            ViewGroup viewParent = addCardContainer();
            LayoutInflater inflaterIcon = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View viewIcon = inflaterIcon.inflate(R.layout.interface_scan_doc, null);
            viewParent.addView(viewIcon);
            viewParent.setId(structures.get(position).getViewGroupId());

            ImageView imageView = viewIcon.findViewById(R.id.img_scanned_doc);
            // This local shadows the field of the same name. It is this row's own icon, which the
            // preview and delete handlers toggle.
            MaterialIconView ic_icon = viewIcon.findViewById(R.id.ic_icon);
            TextView label = viewIcon.findViewById(R.id.text_label);
            label.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));

            TextView textinfo = viewIcon.findViewById(R.id.text_image_description);

            Button scandoc = viewIcon.findViewById(R.id.scanDocument);
            Button deletedoc = viewIcon.findViewById(R.id.delete);

            if (structures.get(position).isDisabled())
            {
                activityPresenter.setViewsEnabled(viewIcon,false);
                scandoc.setTextColor(getResources().getColor(R.color.colorDisable));
                deletedoc.setTextColor(getResources().getColor(R.color.colorDisable));

            }
            else
            {
                activityPresenter.setViewsEnabled(viewIcon,true);

                scandoc.setTextColor(getResources().getColor(R.color.colorGreen));
                deletedoc.setTextColor(getResources().getColor(R.color.colorRed));

            }

            // This comes after the disabled branch so that add-contact fields stay enabled with
            // their active colours.
            try {
                if (arguments !=null) {

                    if (arguments.getString("ResultFor") != null &&
                            arguments.getString("ResultFor").equalsIgnoreCase("FromAddContact")) {
                        activityPresenter.setViewsEnabled(viewIcon,true);

                        scandoc.setTextColor(getResources().getColor(R.color.colorGreen));
                        deletedoc.setTextColor(getResources().getColor(R.color.colorRed));

                    }
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }


            if (structures.get(position).isVisible()) {
                viewParent.setVisibility(View.VISIBLE);
                applyParentMargins(viewParent);
            } else {
                viewParent.setVisibility(View.GONE);
                fillParentWidth(viewParent);
            }

            try {
                // Without info, the description keeps the visibility set in the layout.
                if (structures.get(position).hasInfo()) {
                    textinfo.setVisibility(View.VISIBLE);
                    textinfo.setText(""+structures.get(position).getInfo());
                    textinfo.setTextColor(getResources().getColor(R.color.colorLabel));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            updateIconVisibility(position,viewIcon, null);


            scandoc.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               try {
                                                   // The button label decides the action. "View" opens
                                                   // the stored image. Any other label records the
                                                   // label and starts a new scan.
                                                   String btntext = ((Button) v).getText().toString();

                                                   if (btntext.equalsIgnoreCase("" + getString(R.string.text_view))) {

                                                       String filenameAttachment;
                                                       filenameAttachment = ""+ structures.get(position).getColumnValue();

                                                       if (filenameAttachment != null && filenameAttachment.trim().length() != 0) {

                                                           Intent intent = new Intent(getActivity(),
                                                                   competent.groove.feetport.ui.camera.ImageView.class);
                                                           intent.putExtra(AppConstants.paramKey, filenameAttachment);
                                                           intent.putExtra(AppConstants.param1Key,structures.get(position).getLabelName());
                                                           startActivity(intent);
                                                       }
                                                   } else {
                                                       selectedLabel = structures.get(position).getLabelName();
                                                       startDocumentScan(
                                                               structures.get((position)).getApiCommunicationField()
                                                       );

                                                   }

                                               } catch (Exception e) {
                                                   e.printStackTrace();
                                               }
                                           }
                                       }

            );

            // Re-scan and delete are offered whenever a value is saved, even if the file is
            // missing or will not decode. The preview only replaces the icon when decoding
            // succeeds.
            if (structures.get(position).getColumnValue() != null && structures.get(position).getColumnValue().length() != 0) {

                scandoc.setText(getString(R.string.text_re_scan_doc));
                deletedoc.setVisibility(View.VISIBLE);
                Timber.d("ScanDoc file exist ********  " + structures.get(position).getColumnValue());
                String pht= FileUtils.getInternalFilePath(getActivity(),structures.get(position).getColumnValue());
                File Fil = new File(pht);
                if (Fil.exists()) {
                    Timber.d("ScanDoc file exist ********  ");
                    // decodeFile returns null for a file it cannot decode, which leaves the icon
                    // in place.
                    Bitmap bitmapLarge = BitmapFactory.decodeFile(Fil.getAbsolutePath());
                    if(bitmapLarge!=null) {
                        Timber.d("ScanDoc file bitmap ********  ");

                        imageView.setImageBitmap(bitmapLarge);
                        ic_icon.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                        scandoc.setText("" + getResources().getString(R.string.text_re_scan_doc));
                        deletedoc.setVisibility(View.VISIBLE);
                    }
                    else{
                        Timber.d("ScanDoc file bitmap null ********  ");
                    }
                } else
                {
                    Timber.d("ScanDoc file not exist ********  ");
                }

                // The delete handler is attached only when a value existed when the field was
                // built.
                deletedoc.setOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View v) {
                                                     try {
                                                         // The path is resolved before the value is cleared,
                                                         // because it is built from the old file name.
                                                         String filenameAttachment = FileUtils.getInternalFilePath(getContext(), structures.get(position).getColumnValue());
                                                         structures.get(position).setColumnValue("");
                                                         fieldValues.put(structures.get(position).getApiCommunicationField(), "");
                                                        // The file record key is the task id and the field
                                                        // name joined by an underscore. For example, task
                                                        // "T1" and field "photo" give "T1_photo".
                                                        activityPresenter.clearFileRecord(taskMetaData.getUnq_id() + "_" + structures.get(position).getApiCommunicationField());
                                                         FileUtils.deleteImage(getContext(), filenameAttachment);
                                                         scandoc.setText(getString(R.string.text_scan_doc));
                                                         ic_icon.setVisibility(View.VISIBLE);
                                                         imageView.setVisibility(View.GONE);
                                                         v.setVisibility(View.GONE);
                                                     } catch (Exception e) {
                                                         e.printStackTrace();
                                                     }
                                                 }
                                             }

                );
            }

            RelativeLayout imgWrapper=viewIcon.findViewById(R.id.img_wrapper);
            // Tapping the image area starts a scan when the value is empty. Otherwise it opens the
            // stored image.
            imgWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        String filenameAttachment;
                        filenameAttachment = "" + structures.get(position).getColumnValue();
                        Timber.d("fileAttachmentUri: fileSaved " + filenameAttachment);
                        if (filenameAttachment != null) {
                            if (filenameAttachment.trim().length() == 0) {
                                try {

                                    selectedLabel = structures.get(position).getLabelName();
                                    startDocumentScan(
                                            structures.get((position)).getApiCommunicationField()
                                    );
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Intent intent = new Intent(getActivity(),
                                        competent.groove.feetport.ui.camera.ImageView.class);
                                intent.putExtra(AppConstants.paramKey, filenameAttachment);
                                intent.putExtra(AppConstants.param1Key,structures.get(position).getLabelName());
                                startActivity(intent);
                            }
                        } else {
                            try {

                                selectedLabel = structures.get(position).getLabelName();
                                startDocumentScan(
                                        structures.get((position)).getApiCommunicationField()
                                );
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // For a valid task at stage 5, the field is view-only. The button is relabelled "View"
            // so its handler opens the image, delete is hidden, and the button is enabled only
            // when a file name is stored. Because this runs last, it overrides the labels and
            // colours set above.
            try {
                if (taskMetaData.isValid())
                {
                    if (taskMetaData.getStage()==5) {
                        scandoc.setText(getResources().getString(R.string.text_view));
                        deletedoc.setVisibility(View.GONE);
                        if (structures.get(position).getColumnValue() != null) {
                            if (!(structures.get(position).getColumnValue().length() == 0)) {
                                scandoc.setEnabled(true);
                                scandoc.setTextColor(getResources().getColor(R.color.colorGreen));
                            } else {
                                scandoc.setEnabled(false);
                                scandoc.setTextColor(getResources().getColor(R.color.colorDisable));
                            }
                        } else {
                            scandoc.setEnabled(false);
                            scandoc.setTextColor(getResources().getColor(R.color.colorDisable));
                        }
                    }
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }




}
