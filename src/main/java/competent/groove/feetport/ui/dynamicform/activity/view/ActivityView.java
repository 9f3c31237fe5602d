/*
 * Declares the callbacks through which the form screen's logic pushes state to its display. These
 * cover loader and validation visibility, page index and counts, audio recording and playback
 * state, template choices, form structure and metadata, and errors or messages. Most methods take
 * a single int, so what each value means is settled between caller and implementer rather than by
 * this interface. Being an extension of BaseView, any implementer also has to provide that
 * interface's methods.
 */
package competent.groove.feetport.ui.dynamicform.activity.view;

import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.ui.base.BaseView;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.model.TemplateConfigModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

public interface ActivityView extends BaseView {


    void showTemplates(boolean isAnyTemplates, String message, ArrayList<TemplateConfigModel> templatesParsed);

    void showPageLoaded(int answered);

    void showPageSaved(int position);

    void showValidationCount(int validationCount);

    void showPageCount(int pageCount);

    void showPageIndex(int pageIndex);

    void showSubmitResult(int answered);

    void showAudioState(int answered);

    void showVisibility(int reloadCurrentFragment);

    void showFieldError(int fieldError);

    void showPageError(int validation);

    void showUploadProgress(int value);

    void showRecordProgress(int value);


    void showTimer(int time);

    void showActivity(ActivityStructure activityStructure, boolean IsFosToolBar, boolean IsAllView);

    void showCount(int count);

    void showPageNumber(int pageNumber);

    void showBadge(int count);

    void showEmptyState();

    void showActivityStructure(ActivityStructure activityStructure);

    /**
     * Receives one field's question and answer together with its structure and the answer array.
     */
    void showFormData(String question, String answer, ActivityStructure field, JSONArray formAns);

    void showResponse(JSONArray formAns, String context_text);

    void showStructures(HashMap<String, ActivityStructure> spinnerStructHashMap);

    void showStructure(String currentUniqueName, ActivityStructure activityStructure);

    void showFieldStructure(ActivityStructure field);

    void showDuration(int position);

    void showMetaData(FormsMetaData metadata, TaskMetaData taskMetaData);

    void showFormStructure(FormsStructureData data);

    void showNavigation(int position);

    /**
     * Two error overloads: this one takes a resource id, while the next takes a source label and
     * literal text.
     */
    void showError(int resourceID);

    void showError(String from, String text);

    void showRecordState(int viewGroupId);

    void showEditState(int position);

    void showSaveStatus(int position);

    void showPlaybackState(int position);

    void showStopState(int answered);

    void showPauseState(int answered);

    void showSliderState(int answered);

    void showSubmitState(int answered);

    void showMaxValidation(int answered);

    void showSeekPosition(int answered);

    void showLayoutState(int viewGroupId);

    void showTaskId(int taskid);

    void showProgressPercent(int answered);

    void showTextAt(int allowOcr, String message);

    void showIconResource(int id_material_stroke_heart);

    void showTitleResource(int taskidRes);

    void hideLoader();

    void hideValidation(int validationCount);

    void showLoader();

    void showMessage(int success, String result, int menu_submit);

    void showMenu(int menu_submit);

    void showErrorMessage(int index);
    void showDialog(String select_label, String fileAttachmentUri);

}
