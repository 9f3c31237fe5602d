package competent.groove.feetport.ui.dynamicform.form_fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Collections;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormSettings;
import competent.groove.feetport.data.db.model.FormStateSettings;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.MastersSelectionOptions;
import competent.groove.feetport.data.db.model.TaskData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.injection.component.AppComponent;
import competent.groove.feetport.ui.base.BaseActivity;
import io.realm.RealmList;

/** The form fragment builds a text, a number and a dropdown field from the stored form and saves what is entered into the task. */
@RunWith(RobolectricTestRunner.class)
public class TodayFragmentTest {

    private final AppComponent component = FPApplication.get(RuntimeEnvironment.getApplication()).getComponent();

    private static FormsStructureData field(String interfaceId, String subType, String label, String column) {
        FormsStructureData field = new FormsStructureData();
        field.setInterface_id(interfaceId);
        field.setSub_type(subType);
        field.setLabel_name(label);
        field.setColumn_name(column);
        field.setIs_visible("true");
        field.setAccess("3");
        field.setState(new RealmList<>());
        field.setDependency(new RealmList<>());
        return field;
    }

    private static FormsMetaData form() {
        RealmList<FormsStructureData> fields = new RealmList<>();
        fields.add(field("1", "single_line", "Name", "c_name"));
        fields.add(field("4", "int", "Quantity", "c_qty"));
        FormsStructureData pick = field("48", "dropdown", "Outcome", "c_pick");
        RealmList<MastersSelectionOptions> options = new RealmList<>();
        for (String label : new String[]{"Met", "Missed"}) {
            MastersSelectionOptions option = new MastersSelectionOptions();
            option.setLabel(label);
            options.add(option);
        }
        pick.setOptions(options);
        fields.add(pick);

        FormStateSettings state = new FormStateSettings();
        state.setState("2");
        state.setIs_allow_edit_web_fields("true");
        RealmList<FormStateSettings> states = new RealmList<>();
        states.add(state);
        FormSettings settings = new FormSettings();
        settings.setState(states);
        RealmList<FormSettings> formSettings = new RealmList<>();
        formSettings.add(settings);
        FormsMetaData form = new FormsMetaData();
        form.setForm_id("F1");
        form.setForm_name("Visit");
        form.setFields(fields);
        form.setForm_settings(formSettings);
        return form;
    }

    private static String value(DataManager dataManager, String column) {
        for (TaskData data : dataManager.getTaskMetaDataByUid("T1").getData()) {
            if (column.equals(data.getKey())) return data.getValue();
        }
        return null;
    }

    @Test
    public void buildsTheFieldsOfTheTaskFormAndSavesWhatIsEntered() throws Exception {
        DataManager dataManager = component.getDataManager();
        dataManager.saveFormsMetaDataAndClear(Collections.singletonList(form()));
        dataManager.insertTasks(new JSONArray().put(new JSONObject().put("id", 1).put("unq_id", "T1").put("form_id", "F1")
                .put("stage", 3).put("state", 2).put("is_m_here_enable", true).put("is_manual", "1")
                .put("data", new JSONArray().put(new JSONObject().put("key", "c_name").put("value", "Old"))
                        .put(new JSONObject().put("key", "c_pick").put("value", "Missed")))));
        // What the task list stores before it opens a task: the form id, the task and its state.
        PrefsDataManager prefs = component.getPrefsDataManager();
        prefs.setLastSyncTime("F1");
        prefs.setOrganization("T1");
        prefs.setCurrentState(2);

        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        TodayFragment fragment = new TodayFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        EditText name = fragment.containerLayout.findViewById(fragment.fieldIds.get("c_name"));
        EditText quantity = fragment.containerLayout.findViewById(fragment.fieldIds.get("c_qty"));
        Spinner pick = fragment.containerLayout.findViewById(fragment.columnViewIds.get("c_pick")).findViewById(R.id.spinner);
        assertEquals("Old", name.getText().toString());
        assertTrue(name.isEnabled());
        assertEquals(2, pick.getSelectedItemPosition());

        // Typing and leaving a field saves it; picking an option saves it.
        name.requestFocus();
        name.setText("Asha");
        name.clearFocus();
        assertEquals("Asha", value(dataManager, "c_name"));
        pick.setSelection(1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Met", value(dataManager, "c_pick"));

        // Leaving the form page (the pager host's onSuccess) saves every typed field of the page.
        quantity.setText("12");
        fragment.onSuccess();
        assertEquals("12", value(dataManager, "c_qty"));
        assertEquals("Asha", value(dataManager, "c_name"));
    }
}
