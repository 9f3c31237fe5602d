package competent.groove.feetport.ui.dynamicform.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import butterknife.BindView;
import butterknife.OnClick;
import com.google.android.gms.maps.MapView;
import com.google.android.material.textfield.TextInputLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.tokenautocomplete.TokenCompleteTextView;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.ui.audio.model.AudioDataModel;
import competent.groove.feetport.ui.audio.presenter.AudioPresenter;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.dynamicform.activity.dialogs.TemplateDialog;
import competent.groove.feetport.ui.dynamicform.activity.dialogs.TemplateSelectionListener;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.model.TemplateConfigModel;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.ui.dynamicform.form_fragment.utils.TagInterfaceView;
import competent.groove.feetport.ui.dynamicform.pagebreak.PageFormActivity;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.newbeatplan.ContactFormLoader;
import competent.groove.feetport.ui.voiceText.VoiceTextActivity;
import competent.groove.feetport.ui.voiceText.VoiceTextItem;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.callback.DialogInputCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Renders a dynamic form as stacked cards inside containerLayout and handles the menu, paging and
 * audio buttons. Each show* callback takes an index into structures, so structures must already be
 * loaded before any of them runs.
 */
public class ActivityFragment extends BaseFragment implements FormCallback, SlidingUpPanelLayout.PanelSlideListener, AudioView,
        ActivityView, LoaderManager.LoaderCallbacks<List<ActivityStructure>> {
    /**
     * Static, so the page index and loader position are shared by every instance of this fragment
     * and survive when the host activity is recreated for another page.
     */
    private static int currentPage;
    private static int checkPosition;
    private FormsMetaData formsMetaData;
    Bundle arguments;
    List<ActivityStructure> structures;
    AudioDataModel audioDataModel;
    TaskMetaData taskMetaData;

    JSONObject formJson=new JSONObject();
    String currentValue="";
    HashMap<String, Integer> viewIds=new HashMap<>();
    MapView mapView;
    boolean viewsAdded=false;

    JSONArray answersArray=new JSONArray();
    boolean canSkip=false;
    private int backgroundLoadCount = 0;

    @Inject
    FormData formData;
    @Inject
    TaskData taskData;
    @Inject
    ActivityPresenter activityPresenter;
    @Inject
    AudioPresenter audioPresenter;

    @BindView
    LinearLayout containerLayout;

    @BindView
    SlidingUpPanelLayout sliding_layout;

    ViewGroup currentGroup;

    private HashMap<String, String> fieldValues2 = new HashMap<>();


    /**
     * Builds a section header card. Because this card becomes currentGroup and viewsAdded is
     * reset, the text fields that follow it are added inside the same card.
     */
    @Override
    public void showVisibility(final int position) {
        try{
            // Set to false so showTaskId appends to this header's card instead of opening a new
            // one.
            viewsAdded=false;
            currentGroup=addCardContainer();
            LayoutInflater inflater2 = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View myview = inflater2.inflate(R.layout.interfaces_text_header,null);
            currentGroup.addView(myview);
            // The id goes on the card itself, not the header view, so lookups by viewGroupId find
            // the whole section.
            currentGroup.setId(structures.get(position).getViewGroupId());

            TextView label = (TextView) myview.findViewById(R.id.text_label);
            label.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));

            MaterialIconView ic_infoicon=(MaterialIconView)myview.findViewById(R.id.ic_infoicon);

            if(structures.get(position).hasInfo()) {
                ic_infoicon.setVisibility(View.VISIBLE);
            }else{
                ic_infoicon.setVisibility(View.GONE);
            }

            // Visibility and vertical spacing change together, so a hidden section leaves no gap.
            if (structures.get(position).isVisible()) {
                currentGroup.setVisibility(View.VISIBLE);
                addVerticalSpacing(currentGroup);
            }else{
                currentGroup.setVisibility(View.GONE);
                removeVerticalSpacing(currentGroup);
            }

            ic_infoicon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showInfoDialog(structures.get(position).getInfo(),structures.get(position).getLabelName());
                }
            });

            if(structures.get(position).isDisabled()){
                activityPresenter.setViewsEnabled(currentGroup,false);
            }else{
                activityPresenter.setViewsEnabled(currentGroup,true);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }



    @Override
    public void onPanelStateChanged(View view, SlidingUpPanelLayout.PanelState f, SlidingUpPanelLayout.PanelState s){
        try{
            t.a.a.d("Activityfragment "+"onCreate is_visible COLLAPSED onPanelStateChanged newState "+s);
            if(s.equals(SlidingUpPanelLayout.PanelState.COLLAPSED)) {
                t.a.a.d("Activityfragment " + "onCreate is_visible COLLAPSED onPanelStateChanged "+ sliding_layout.getPanelState());
            }else{
                t.a.a.d("Activityfragment " + "onCreate is_visible  isOpen Expandeddd onPanelStateChanged "+ sliding_layout.getPanelState());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    @Override
    public void onPanelSlide(View view, float v) {
        t.a.a.d("Activityfragment "+"onCreate is_visible COLLAPSED onPanelStateChanged newState slidee ");
    }

    /**
     * Builds a single-line text field. Consecutive text fields share currentGroup until a tags or
     * spinner field sets viewsAdded.
     */
    @Override
    public void showTaskId(final int position) {
        try {
            // A tags or spinner field created its own card, so a new card is opened here rather
            // than appending after it.
            if(viewsAdded){
                currentGroup=addCardContainer();
                addVerticalSpacing(currentGroup);
                viewsAdded=false;
            }
            LayoutInflater inflater3 = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View myview = inflater3.inflate(R.layout.interface_url,null);
            currentGroup.addView(myview);
            myview.setId(structures.get(position).getViewGroupId());

            TextInputLayout text_input_layout = (TextInputLayout) myview.findViewById(R.id.text_input_layout);
            EditText et_url = (EditText) myview.findViewById(R.id.et_url);
            // Replaces the layout's fixed id so that each inflated field has a unique id.
            et_url.setId(View.generateViewId());
            // Keyed by label name, so two fields with the same label leave only the later id in
            // the map.
            viewIds.put(""+structures.get(position).getLabelName(),et_url.getId());
            et_url.addTextChangedListener(new ActivityFragment.FieldTextWatcher(position, "", et_url, text_input_layout));

            // Installs the input mask on the field and reads back its initial text
            String maskedText="";
            try{
                // The mask is installed only for a valid task that is not in stage 5 and whose
                // field asks for masking. Any failure leaves maskedText empty, and the focus
                // listeners then get no mask.
                if(taskMetaData.isValid()){
                    if(taskMetaData.getStage()!=5) {
                        if(structures.get(position).isMaskInput()) {
                            maskedText = "" + j.u.a.a.q.a(et_url, "" + structures.get(position).getMask(), new j.u.a.a.b() {

                                @Override
                                public void a(boolean b, String s) {
                                    String.valueOf(b);
                                }

                            }).d();

                        }
                    }

                }
            }catch (Exception e){
                e.printStackTrace();
                maskedText="";
            }

            bindFocusListeners(et_url, position,"" + maskedText, text_input_layout);

            text_input_layout.setHint(DeviceUtils.capitalize(structures.get(position).getLabelName()));

            // Runs after the watcher and mask are attached, so both also see the stored column
            // value.
            et_url.setText(structures.get(position).getColumnValue());

            if(structures.get(position).isDisabled()){
                text_input_layout.setEnabled(false);
            }else{
                text_input_layout.setEnabled(true);
            }

            // Runs after the disabled check, so its result decides the final enabled state.
            enableLayoutIfFromContact(text_input_layout);

            if (structures.get(position).isVisible()) {
                myview.setVisibility(View.VISIBLE);
            } else {
                myview.setVisibility(View.GONE);
            }
            updateFieldIcons(position, myview, text_input_layout);

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void showEmptyState() {
        Toast.makeText(g7(),"Contact added Successfully",Toast.LENGTH_SHORT).show();
        activityPresenter.startSync();
    }

    @Override
    public void showLoader() {
        Z6().finish();
    }


    /**
     * With no template picker, autoId selects the scanner directly. An empty autoId, or one other
     * than QR or OCR, starts nothing.
     */
    @Override
    public void showTemplates(boolean show_templates_flag, String autoId, ArrayList<TemplateConfigModel> templates){
        try{
            t.a.a.d("scanOCR flag "+show_templates_flag );
            t.a.a.d("scanOCR scanner_name "+autoId);
            if(!show_templates_flag){

                if(autoId.length()!=0){
                    // QR takes its id and name from the first template, so templates needs at
                    // least one entry. If it is empty, the outer catch swallows the exception and
                    // no scan starts.
                    if(autoId.equalsIgnoreCase("QR"))
                        startQrScan(templates.get(0).getAutoId(), templates.get(0).getTemplateName());

                    else if(autoId.equalsIgnoreCase("OCR"))
                        startOcrScan();
                }


            }else{
                try{
                    // A null selection, or a scanner other than OCR or QR, is ignored.
                    TemplateDialog.show(Z6(), templates, new TemplateSelectionListener() {
                        @Override
                        public void onTemplateSelected(TemplateConfigModel selectedTemplate) {
                            if (selectedTemplate != null) {
                                try {
                                    if(selectedTemplate.getTemplateScanner().equalsIgnoreCase("OCR")) {
                                        startOcrScan();
                                    }
                                    else if(selectedTemplate.getTemplateScanner().equalsIgnoreCase("QR"))
                                        startQrScan(selectedTemplate.getAutoId(), selectedTemplate.getTemplateName());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }catch(Exception e){
                    e.printStackTrace();
                }


            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Every branch, including default, returns true, so every menu item counts as consumed here.
     */
    @Override
    public boolean o8(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.comment:
                try{
                    openComments();
                }catch (Exception e){
                    e.printStackTrace();
                }

        	    return true;
            case R.id.voice_input:
                try{
                    // && binds tighter than ||, so stage 3 needs isMHereEnabled, while stages 1
                    // and 0 always pass. For example, stage 3 with it disabled does nothing. The
                    // same rule applies in reset, configure_ocr and btn_next_page.
                    if(taskMetaData.getStage()==3&&taskData.isMHereEnabled()||taskMetaData.getStage()==1||taskMetaData.getStage()==0) {
                        List<ActivityStructure> activityStructures=structures;
                        // Voice items come from the last structure. An empty list throws, the
                        // catch below swallows it, and no activity opens.
                        ArrayList<VoiceTextItem> voice_model_list=activityStructures.get(activityStructures.size()-1).getVoiceModelList();

                        Intent iii =new Intent(Z6(),VoiceTextActivity.class);
                        iii.putParcelableArrayListExtra(AppConstants.paramKey, voice_model_list);

                        // 10001 identifies this request when its result comes back.
                        startActivityForResult(iii,10001);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                return true;
            case R.id.reset:
                try{
                    t.a.a.d("resetform");
                    if(taskMetaData.isValid()) {
                        if (taskMetaData.getStage() == 3 && taskData.isMHereEnabled() || taskMetaData.getStage() == 1 || taskMetaData.getStage() == 0) {
                            CustomAlerts.showConfirmYesNoDialog(Z6(), "", "" + Z6().getString(R.string.reset_dialog_message), new DialogInputCallback() {
                                @Override
                                public void onInput(String dialogInput, String callbackStr, Dialog dialog) {
                                    // Any answer other than Cancel, compared ignoring case,
                                    // reloads the fields from scratch.
                                    if (!dialogInput.equalsIgnoreCase("Cancel")) {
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
                }catch (Exception e){
                    e.printStackTrace();
                }
                return true;
            case R.id.configure_ocr:
                try{
                    if(taskMetaData.isValid()){
                        t.a.a.d("processingflag on ocr config  ****   "+taskMetaData.getStage());
                        if(taskMetaData.getStage()==3&&taskData.isMHereEnabled()||taskMetaData.getStage()==1||taskMetaData.getStage()==0){
                            try{
                                // A failure here is swallowed, so loadForm still runs.
                                activityPresenter.loadActivityData(structures, false, formJson, containerLayout, canSkip);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            loadForm();
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                return true;
            default:
                return true;
        }
    }

    @OnClick
    void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_next_page:
                try {
                    // In stage 3 with isMHereEnabled, the button submits through the presenter
                    // instead of paging.
                    if(taskMetaData.getStage()==3&&taskData.isMHereEnabled()){
                        showLoading();
                        try{
                            activityPresenter.loadActivityData(structures,true,formJson,containerLayout,canSkip);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else{
                        // Page indexes start at 0, so with 3 page breaks index 2 is the last page.
                        // An empty page-break list gives -1, which never matches, so the button
                        // always requests the next page.
                        if(currentPage==(formsMetaData.getPage_break_info().size()-1)) {
                            try {

                                Intent intent = new Intent(Z6(), TaskDynamicForm.class);
                                // Clears the task stack so the form opens fresh with the "finish"
                                // extra, and this activity is also finished.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.putExtra(AppConstants.paramKey, "finish");
                                r9(intent);
                                hideLoading();
                                Z6().finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        else {
                            activityPresenter.loadPageDetails(currentPage,"next");
                        }
                    }

                }catch (Exception e){
                    try{
                        e.printStackTrace();
                    }catch (Exception ee){
                        ee.printStackTrace();
                    }

                }
                break;

            case R.id.btn_previous_page:
                try{

                    // On page 0 the button does nothing.
                    if(currentPage!=0) {
                        activityPresenter.loadPageDetails(currentPage,"previous");
                    }
                    break;
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;

            case R.id.btn_pause:
                try{
                    // The button's current label, compared ignoring case with the string
                    // resources, chooses the audio action. A label matching none of them does
                    // nothing.
                    String btn_text=""+((Button)view).getText();

                    if(btn_text.equalsIgnoreCase(B7(R.string.text_pause))){
                        audioPresenter.pauseAll();
                    }else if(btn_text.equalsIgnoreCase(B7(R.string.text_unpause))){
                        audioPresenter.resumeAll();
                    }else  if(btn_text.equalsIgnoreCase(B7(R.string.text_record))){
                        // Record and play both need audioDataModel to be set; otherwise the catch
                        // swallows the failure.
                        audioPresenter.startRecording(audioDataModel.getTaskUnqId(),audioDataModel.getColName());
                    }else  if(btn_text.equalsIgnoreCase(B7(R.string.text_play))){
                        audioPresenter.playMedia(audioDataModel.getTaskUnqId(),audioDataModel.getColName());
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

                break;


            case R.id.btn_stop:

                try{
                    // Same label-driven dispatch as btn_pause, using the stop and delete labels.
                    String btn_text=""+((Button)view).getText();

                    if(btn_text.equalsIgnoreCase(B7(R.string.text_stop))){
                        syncChronometer();
                    }else if(btn_text.equalsIgnoreCase(B7(R.string.text_delete))){
                        audioPresenter.playRecording(audioDataModel.getTaskUnqId(),audioDataModel.getColName());
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

                break;

        }
    }


    @Override
    public Loader<List<ActivityStructure>> onCreateLoader(int id, Bundle args) {
        t.a.a.d("loadInBackground Activityfragment "+"onLoader  onCreateLoader");
        // Reset to 2 every time a loader is created.
        backgroundLoadCount=2;
        if (arguments != null){
            String result_for=arguments.getString("ResultFor");
            // Only ResultFor "FromAddContact", compared ignoring case, selects the contact loader.
            // Missing arguments or any other value use ActivityLoader. Both read the static
            // checkPosition.
            if(result_for!=null&&result_for.equalsIgnoreCase("FromAddContact")){
                return new ContactFormLoader(Z6(), formData,checkPosition);
            }else{
                return new ActivityLoader(Z6(), formData, taskData, taskMetaData, checkPosition);
            }
        }else{
            return new ActivityLoader(Z6(), formData, taskData, taskMetaData, checkPosition);
        }
    }

    @Override
    public void onLoaderReset(Loader<List<ActivityStructure>> loader) {
        t.a.a.d("Activityfragment "+"onLoader  onLoaderReset");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if(mapView!=null)
            mapView.d();
    }

    /**
     * next is the target page and is passed on with message and pos. That page's stored data is
     * cleared before PageFormActivity opens, and this activity is then finished, so only one page
     * activity stays open.
     */
    @Override
    public void showMessage(int next,String message,int pos) {
        try{
            t.a.a.d("onPageDetails  "+next+" name "+message+" pos "+pos);

            activityPresenter.clearFormData(""+next);

            Intent intent = new Intent(Z6(), PageFormActivity.class);
            intent.putExtra(AppConstants.paramKey, ""+message);
            intent.putExtra(AppConstants.param1Key, next);
            intent.putExtra(AppConstants.param2Key,pos);
            r9(intent);
            Z6().finish();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * val is used as a view id inside containerLayout. If no view has that id, nothing happens.
     */
    @Override
    public void showProgressPercent(int val) {
        try{
            t.a.a.d("performDependency disableViewOnDependency");
            View formAnswerDisable = containerLayout.findViewById(val);
            t.a.a.d("performDependency disableViewOnDependency  view "+formAnswerDisable);
            if (formAnswerDisable != null) {
                activityPresenter.setViewsEnabled(formAnswerDisable,false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void showFormStructure(FormsStructureData data) {
        t.a.a.d("resetForm ");
         resetForm(data);
    }

    /**
     * Builds a tags field in its own card. It sets viewsAdded so the next text field opens a new
     * card.
     */
    @Override
    public void showCount(final int position) {
        try {
            viewsAdded=true;
            ViewGroup group=addCardContainer();
            LayoutInflater inflater5 = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View myview = inflater5.inflate(R.layout.interface_tags,null);
            group.addView(myview);
            // Here the id goes on the inflated view, while the spinner and header put it on the
            // card.
            myview.setId(structures.get(position).getViewGroupId());

            TextView label = (TextView) myview.findViewById(R.id.text_label);
            label.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));

            if(structures.get(position).isVisible()){
                group.setVisibility(View.VISIBLE);
            }else{
                group.setVisibility(View.GONE);
            }

            TagInterfaceView tagGroup = (TagInterfaceView) myview.findViewById(R.id.tag_group);

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(Z6(),
                    android.R.layout.simple_dropdown_item_1line, structures.get(position).getSelectionOptions());
            tagGroup.setAdapter(adapter);
            tagGroup.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);

            // String concatenation turns a null column value into the text "null".
            tagGroup.setText(""+structures.get(position).getColumnValue());

        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Builds a dropdown field in its own card. It sets viewsAdded so the next text field opens a
     * new card.
     */
    @Override
    public void showTitleResource(final int position) {

        try{

            viewsAdded=true;
            ViewGroup group=addCardContainer();

            LayoutInflater inflater6 = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View myview = inflater6.inflate(R.layout.interface_spinner,null);
            group.addView(myview);
            group.setId(structures.get(position).getViewGroupId());

            TextView label = (TextView) myview.findViewById(R.id.text_label);
            label.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));


            try{
    			TextView errorText = (TextView) myview.findViewById(R.id.text_error);
                // The info text is shown in the error slot, coloured like a label.
                if(structures.get(position).hasInfo()) {
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText("" + structures.get(position).getInfo());
                    errorText.setTextColor(v7().getColor(R.color.colorLabel));
                }

            }catch(Exception e){
                e.printStackTrace();
            }

            updateFieldIcons(position, myview, null);

            if(structures.get(position).isDisabled()){
                activityPresenter.setViewsEnabled(myview,false);
            }else{
                activityPresenter.setViewsEnabled(myview,true);
            }


            //from contact
            try{
                // Runs after the disabled check, so a form opened from the add-contact flow keeps
                // this field enabled even when it is marked disabled.
                if (arguments != null){
                    String result_for=arguments.getString("ResultFor");
                    if(result_for!=null&&result_for.equalsIgnoreCase("FromAddContact")){
                        activityPresenter.setViewsEnabled(myview,true);
                    }
                }
            }catch(Exception e){
                e.printStackTrace();
            }

            if(structures.get(position).isVisible()){
                group.setVisibility(View.VISIBLE);
                addVerticalSpacing(group);
            }else{
                group.setVisibility(View.GONE);
                removeVerticalSpacing(group);
            }

            // A null column value becomes "null" here. That matches no option unless one is
            // literally that text, so the spinner keeps its first item.
            String colval=""+structures.get(position).getColumnValue();

            int indexOfcolval=structures.get(position).getDropDownOptions().indexOf(colval);

            Spinner spinner = (Spinner) myview.findViewById(R.id.spinner);

            try{
                viewIds.put(""+structures.get(position).getLabelName(),spinner.getId());
            }catch(Exception e){
                e.printStackTrace();
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(Z6(),
                    android.R.layout.simple_spinner_dropdown_item, structures.get(position).getDropDownOptions());
            spinner.setAdapter(adapter);
            // If the value is not among the options (-1), no selection is made and the adapter's
            // first item stays shown.
            if(indexOfcolval!=-1) {
                try{
                    spinner.setSelection(indexOfcolval);
                }catch(Exception e){
                    e.printStackTrace();
                }

            }

            spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(position,spinner));

        }catch(Exception e){
            e.printStackTrace();
        }

    }

}
