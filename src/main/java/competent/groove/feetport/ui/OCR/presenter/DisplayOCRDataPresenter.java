/*
 * Finds which supported form fields still lack a value in the current task and passes their labels
 * to the attached SuggestionLabelsView. It reads the form's field metadata from the injected
 * FormData and the task's key/value pairs from the injected TaskData. It matches the two by column
 * name. Those fields are set by the generated members injector after construction, so
 * loadUnmappedLabels must run after injection and after a view has been attached.
 */
package competent.groove.feetport.ui.OCR.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.OCR.view.SuggestionLabelsView;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.utils.FormConstants;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import timber.log.Timber;

public class DisplayOCRDataPresenter extends BasePresenter<SuggestionLabelsView> {

    @Inject
    FormData formData;

    @Inject
    TaskData taskData;

    /**
     * The constructor keeps none of its arguments; formData and taskData arrive later through
     * member injection.
     */
    @Inject
    public DisplayOCRDataPresenter(Context context, DataManager dataManager, PrefsDataManager prefsDataManager) {

    }

    /**
     * Only forwards to BasePresenter.attachView; a view must be attached before
     * loadUnmappedLabels, which calls getAttachedView().
     */
    public void attachView2(SuggestionLabelsView mvpView) {
        super.attachView(mvpView);
    }

    // Collects the labels of supported form fields whose task value is missing or blank
    public void loadUnmappedLabels() {


        try {
            // labelNames and columnNames run in parallel, but labelNames is offset by one because
            // "Select" sits at index 0. Column i matches label i + 1.
            List<String> labelNames = new ArrayList<>();
            List<String> columnNames = new ArrayList<>();
            labelNames.add("Select");
            // Each FormsStructureData is one form field; only its interface id, sub type, label
            // and column name are used here.
            RealmList<FormsStructureData> formsMetaData = formData.loadFormsMetaData().getFields();
            for (int i = 0; i < formsMetaData.size(); i++) {
                // Since && binds tighter than ||, the "single" sub type check applies only to
                // interfaceId43 and interfaceId42; the other five ids match whatever their sub
                // type.
                if (formsMetaData.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId1Alt) ||
                        formsMetaData.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId43) && formsMetaData.get(i).getSub_type().equalsIgnoreCase("single") ||
                        formsMetaData.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId78) ||
                        formsMetaData.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId42) && formsMetaData.get(i).getSub_type().equalsIgnoreCase("single") ||
                        formsMetaData.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId4Alt) ||
                        formsMetaData.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId17) ||
                        formsMetaData.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId86)) {
                    // Concatenating with "" turns a null label or column into the text "null", so
                    // both lists always grow together.
                    labelNames.add("" + formsMetaData.get(i).getLabel_name());
                    columnNames.add("" + formsMetaData.get(i).getColumn_name());


                }
            }
            TaskMetaData taskMetaData = taskData.loadTaskMetaData();
            // An invalid Realm object leaves the method with no call to the view.
            if (!taskMetaData.isValid()) {

            } else {
                HashMap<String, String> valueMap = new HashMap<>();
                RealmList<competent.groove.feetport.data.db.model.TaskData> taskDataList = taskMetaData.getData();
                for (int i = 0; i < taskDataList.size(); i++) {
                    // If a key repeats, the later entry overwrites the earlier one.
                    valueMap.put(taskDataList.get(i).getKey(), taskDataList.get(i).getValue());
                }
                Timber.d("labelNames " + labelNames);
                Timber.d("labelNames colNames " + columnNames);
                Timber.d("labelNames valuesMap " + valueMap);

                ArrayList<String> unmappedLabels = new ArrayList<>();
                try {
                    for (int i = 0; i < columnNames.size(); i++) {
                        Timber.d("labelNames " + valueMap.get(columnNames.get(i)));
                        // A null comes back both when the column has no key in the task data and
                        // when its stored value is null. For example, with columns ["name",
                        // "phone"] and values {name: "Ann", phone: "  "}, only the label for phone
                        // is collected, by the blank check below.
                        if (valueMap.get(columnNames.get(i)) == null) {
                            unmappedLabels.add(labelNames.get(i + 1));
                            Timber.d("labelNames mappedLabels if " + unmappedLabels);
                        } else if (valueMap.get(columnNames.get(i)).trim().length() == 0) {
                            Timber.d("labelNames mappedLabels else if " + unmappedLabels);
                            unmappedLabels.add(labelNames.get(i + 1));
                        }

                    }

                    Timber.d("labelNames mappedLabels " + unmappedLabels);
                    // The list sent to the view never contains "Select"; an empty list means every
                    // supported field already has a value.
                    getAttachedView().showLabels(unmappedLabels);


                } catch (Exception ex) {
                    // Any failure while matching, including a missing view, is printed and
                    // dropped, so the view receives nothing.
                    ex.printStackTrace();
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


}
