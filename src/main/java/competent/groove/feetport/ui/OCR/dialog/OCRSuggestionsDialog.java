/*
 * Builds and shows a dialog that lists OCR field suggestions in a RecyclerView, and reports the
 * label the user taps through a DialogInputCallback. showForType gets its list from
 * buildSuggestionArray. That method picks form fields by interface id for a given entity type,
 * then marks each one "populated" when the loaded task data already holds a non-blank value for
 * that field's column. show instead wraps a plain list of strings, tagging each one "other".
 * buildSuggestionArray reads the injected formData and taskData, so both must be set before
 * showForType runs.
 */
package competent.groove.feetport.ui.OCR.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.OCR.adapter.SuggestionsDailogAdapter;
import competent.groove.feetport.ui.OCR.callback.SuggestionClickListener;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.dialogs.callback.DialogInputCallback;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;
import timber.log.Timber;

public class OCRSuggestionsDialog {

  /**
   * Supplies the task's key/value pairs that decide whether a field counts as populated. It is set
   * by member injection after construction.
   */
  @Inject
  TaskData taskData;
  /**
   * Supplies the current form's field metadata (interface id, sub_type, label and column name)
   * that suggestions are picked from.
   */
  @Inject
  FormData formData;
  /**
   * Returns a JSON array of {label_name, suggestion_type} objects for labelType, matched
   * case-insensitively against OTHER, PERSON, LOCATION, EVENT, CONSUMER_GOOD, ORGANIZATION and
   * WORK_OF_ART. Any other type yields an empty array. It returns null if reading the form
   * metadata fails. Entries follow the order of the form's field list.
   */
  private JSONArray buildSuggestionArray(String labelType) {
    JSONObject suggObj;
    // Intermediate list that still carries col_name, which the second phase needs to look up each
    // field's task value.
    JSONArray labelsInForm = new JSONArray();
    JSONArray suggestions = new JSONArray();
    try{
      Timber.d("labelNames type "+labelType);
      // In every branch, a matching field is tagged either "other" or, for the single interface id
      // picked out for that type, "suggested". OTHER has no "suggested" tier.
      RealmList<FormsStructureData> dataMeta = formData.loadFormsMetaData().getFields();
      for (int i = 0; i < dataMeta.size(); i++) {
        if (labelType.equalsIgnoreCase("OTHER")) {

          // Because && binds tighter than ||, the sub_type "single" check applies only to the
          // interfaceId43 and interfaceId42 tests; the other ids match whatever their sub_type is.
          if (dataMeta.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId1Alt) ||
                  dataMeta.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId43) && dataMeta.get(i).getSub_type().equalsIgnoreCase("single")
                  ||  dataMeta.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId78)||
                  dataMeta.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId42) && dataMeta.get(i).getSub_type().equalsIgnoreCase("single")
                  ||  dataMeta.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId4Alt) ||
                  dataMeta.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId17)||
                  dataMeta.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId86)) {
            suggObj = new JSONObject();
            suggObj.put("label_name", "" + dataMeta.get(i).getLabel_name());
            suggObj.put("col_name", "" + dataMeta.get(i).getColumn_name());
            suggObj.put("suggestion_type", "other");
            labelsInForm.put(suggObj);
          }

        } else if (labelType.equalsIgnoreCase("PERSON")) {
          // Same set as OTHER except interfaceId42 with sub_type single, which is tagged
          // "suggested" here instead.
          if (dataMeta.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId1Alt) ||
                  dataMeta.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId43) && dataMeta.get(i).getSub_type().equalsIgnoreCase("single")
          ||  dataMeta.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId78) ||
                  dataMeta.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId4Alt) ||
                  dataMeta.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId17)||
                  dataMeta.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId86)) {
            suggObj = new JSONObject();
            suggObj.put("label_name", "" + dataMeta.get(i).getLabel_name());
            suggObj.put("col_name", "" + dataMeta.get(i).getColumn_name());
            suggObj.put("suggestion_type", "other");
            labelsInForm.put(suggObj);
          }else  if (dataMeta.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId42) &&
                  dataMeta.get(i).getSub_type().equalsIgnoreCase("single")) {
            suggObj = new JSONObject();
            suggObj.put("label_name", "" + dataMeta.get(i).getLabel_name());
            suggObj.put("col_name", "" + dataMeta.get(i).getColumn_name());
            suggObj.put("suggestion_type", "suggested");
            labelsInForm.put(suggObj);

          }
        } else if (labelType.equalsIgnoreCase("LOCATION")) {

          // Same set as OTHER except interfaceId43 with sub_type single, which becomes the
          // "suggested" field.
          if (dataMeta.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId1Alt) ||
                  dataMeta.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId42) && dataMeta.get(i).getSub_type().equalsIgnoreCase("single")
          ||  dataMeta.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId78) ||
                  dataMeta.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId4Alt) ||
                  dataMeta.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId17)||
                  dataMeta.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId86)) {
            suggObj = new JSONObject();
            suggObj.put("label_name", "" + dataMeta.get(i).getLabel_name());
            suggObj.put("col_name", "" + dataMeta.get(i).getColumn_name());
            suggObj.put("suggestion_type", "other");
            labelsInForm.put(suggObj);
          }else  if (dataMeta.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId43) &&
                  dataMeta.get(i).getSub_type().equalsIgnoreCase("single")) {
            suggObj = new JSONObject();
            suggObj.put("label_name", "" + dataMeta.get(i).getLabel_name());
            suggObj.put("col_name", "" + dataMeta.get(i).getColumn_name());
            suggObj.put("suggestion_type", "suggested");
            labelsInForm.put(suggObj);

          }
        } else if (labelType.equalsIgnoreCase("EVENT")) {

          // Same set as OTHER except interfaceId17, which becomes "suggested" with no sub_type
          // condition.
          if (dataMeta.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId1Alt) ||
                  dataMeta.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId43) && dataMeta.get(i).getSub_type().equalsIgnoreCase("single")||
                  dataMeta.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId42) && dataMeta.get(i).getSub_type().equalsIgnoreCase("single")
          ||  dataMeta.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId78) ||
                  dataMeta.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId4Alt) ||
                  dataMeta.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId86)) {
            suggObj = new JSONObject();
            suggObj.put("label_name", "" + dataMeta.get(i).getLabel_name());
            suggObj.put("col_name", "" + dataMeta.get(i).getColumn_name());
            suggObj.put("suggestion_type", "other");
            labelsInForm.put(suggObj);
          }else  if (dataMeta.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId17)) {
            suggObj = new JSONObject();
            suggObj.put("label_name", "" + dataMeta.get(i).getLabel_name());
            suggObj.put("col_name", "" + dataMeta.get(i).getColumn_name());
            suggObj.put("suggestion_type", "suggested");
            labelsInForm.put(suggObj);

          }

        } else if (labelType.equalsIgnoreCase("CONSUMER_GOOD") || labelType.equalsIgnoreCase("ORGANIZATION")||
                labelType.equalsIgnoreCase("WORK_OF_ART")) {

          // Same set as OTHER except interfaceId1Alt, which becomes "suggested" for any of these
          // three types.
          if (dataMeta.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId42) && dataMeta.get(i).getSub_type().equalsIgnoreCase("single")||
                  dataMeta.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId43) && dataMeta.get(i).getSub_type().equalsIgnoreCase("single")
          ||  dataMeta.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId78) ||
                  dataMeta.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId4Alt) ||
                  dataMeta.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId17)||
                  dataMeta.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId86)) {
            suggObj = new JSONObject();
            suggObj.put("label_name", "" + dataMeta.get(i).getLabel_name());
            suggObj.put("col_name", "" + dataMeta.get(i).getColumn_name());
            suggObj.put("suggestion_type", "other");
            labelsInForm.put(suggObj);
          }else  if (dataMeta.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId1Alt) ) {
            suggObj = new JSONObject();
            suggObj.put("label_name", "" + dataMeta.get(i).getLabel_name());
            suggObj.put("col_name", "" + dataMeta.get(i).getColumn_name());
            suggObj.put("suggestion_type", "suggested");
            labelsInForm.put(suggObj);

          }

        }

      }
    }catch (Exception e){
      // A failure while reading metadata discards the whole result and returns null. Failures in
      // the task phase below keep whatever entries were already built.
      e.printStackTrace();
      return null;
    }
      try {
        // If the task metadata is not valid, the loop is skipped and an empty array is returned,
        // even when form fields matched.
        TaskMetaData taskMetaData =  taskData.loadTaskMetaData();
        if (taskMetaData.isValid()) {
          // Flattens the task's key/value list into a map keyed by column name; if a key repeats,
          // the later value wins.
          HashMap<String, String> taskDataObj = new HashMap<>();
          RealmList<competent.groove.feetport.data.db.model.TaskData> tasks = taskMetaData.getData();
          for (int i = 0; i < tasks.size(); i++)
            taskDataObj.put(tasks.get(i).getKey(), tasks.get(i).getValue());

          try {
            // Example: a matched field with col_name "c1" tagged "suggested" stays "suggested" if
            // the task has no c1 entry or its value is "  " (blank after trim). It becomes
            // "populated" if c1 holds "abc". col_name is not copied into the output objects.
            for (int i = 0; i < labelsInForm.length(); i++) {
              if (taskDataObj.get(labelsInForm.getJSONObject(i).getString("col_name")) == null) {
                suggObj = new JSONObject();
                suggObj.put("label_name", "" + labelsInForm.getJSONObject(i).getString("label_name"));
                suggObj.put("suggestion_type", "" + labelsInForm.getJSONObject(i).getString("suggestion_type"));
                suggestions.put(suggObj);
              } else {
                if (taskDataObj.get(labelsInForm.getJSONObject(i).getString("col_name")).trim().length()==0) {
                  suggObj = new JSONObject();
                  suggObj.put("label_name", "" + labelsInForm.getJSONObject(i).getString("label_name"));
                  suggObj.put("suggestion_type", "" + labelsInForm.getJSONObject(i).getString("suggestion_type"));
                  suggestions.put(suggObj);

                } else {
                  suggObj = new JSONObject();
                  suggObj.put("label_name", "" + labelsInForm.getJSONObject(i).getString("label_name"));
                  suggObj.put("suggestion_type", "populated");
                  suggestions.put(suggObj);
                }
              }
            }
            Timber.d("labelNames mappedLabels " + suggestions);
          }catch (Exception e){
            e.printStackTrace();
          }
        }
      }catch (Exception e){
        e.printStackTrace();
      }
      return suggestions;
  }

  /**
   * Shows each string in mSuggestions as an "other" suggestion, using the same text for label_name
   * and col_name, without consulting form or task data. Tapping an entry passes its label to
   * callback.onInput with an empty second argument and the dialog itself.
   */
  public void show(Activity activity , String title , ArrayList<String> mSuggestions,  DialogInputCallback callback) {
    try{
      Dialog typeDialogObj = new Dialog(activity);
      // requestWindowFeature has to run before setContentView. A failure here is only logged, and
      // setup continues.
      try {
        typeDialogObj.requestWindowFeature(Window.FEATURE_NO_TITLE);
      }catch (Exception e){
        e.printStackTrace();
      }
      typeDialogObj.setContentView(R.layout.ocr_suggestions_dilaog);
      RecyclerView suggestionRecycler = typeDialogObj.findViewById(R.id.recyclerview);
      suggestionRecycler.setLayoutManager(new LinearLayoutManager(activity));
      JSONArray suggestions = new JSONArray();
      for (int i = 0 ; i < mSuggestions.size() ; i++) {
        JSONObject suggObj = new JSONObject();
        suggObj.put("label_name" , ""+mSuggestions.get(i));
        suggObj.put("col_name" , ""+mSuggestions.get(i));
        suggObj.put("suggestion_type" , "other");
        suggestions.put(suggObj);
      }
      // The listener does not dismiss the dialog; it hands typeDialogObj to the callback so the
      // caller can close it.
      SuggestionsDailogAdapter suggestionAdapter = new SuggestionsDailogAdapter(new SuggestionClickListener() {
        @Override
        public void onSuggestionSelected(String label, View view, int pos) {
          // Collect data from selected label
          callback.onInput("" + label, "", typeDialogObj);
        }
      });
      suggestionAdapter.loadSuggestions(activity , suggestions);
      suggestionRecycler.setAdapter(suggestionAdapter);
      // The user can back out with the back button without choosing anything, in which case the
      // callback is not called.
      typeDialogObj.setCancelable(true);
      typeDialogObj.show();

    }catch (Exception e){
      e.printStackTrace();
    }
  }

  /**
   * Works like show, but the list comes from buildSuggestionArray for the given entity type, so
   * entries can be "suggested", "other" or "populated". Unlike show, it makes no FEATURE_NO_TITLE
   * request.
   */
  public void showForType(Activity activity, String type, DialogInputCallback callback) {
    try{
      Timber.d("labelNames type suggestionsDialog "+type);
      Dialog typeDialogObj = new Dialog(activity);
      typeDialogObj.setContentView(R.layout.ocr_suggestions_dilaog);
      RecyclerView suggestionRecycler = typeDialogObj.findViewById(R.id.recyclerview);
      suggestionRecycler.setLayoutManager(new LinearLayoutManager(activity));
      // "" + type turns a null type into the string "null", which matches no branch and produces
      // an empty list.
      JSONArray suggestions = buildSuggestionArray("" + type);
      SuggestionsDailogAdapter suggestionAdapter = new SuggestionsDailogAdapter(new SuggestionClickListener() {
        @Override
        public void onSuggestionSelected(String label, View view, int pos) {
          // Collect data from selected label
          callback.onInput("" + label, "", typeDialogObj);
        }
      });
      suggestionAdapter.loadSuggestions(activity, suggestions);
      suggestionRecycler.setAdapter(suggestionAdapter);
      typeDialogObj.setCancelable(true);
      typeDialogObj.show();
    }catch (Exception e){
      e.printStackTrace();
    }
  }

  /**
   * Construction alone leaves taskData and formData null. The factory fills them through member
   * injection immediately after calling this constructor.
   */
  @Inject
  public OCRSuggestionsDialog(DataManager mDataManager , PrefsDataManager mPrefsDataManager) {
  }


}
