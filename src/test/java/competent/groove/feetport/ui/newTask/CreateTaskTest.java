package competent.groove.feetport.ui.newTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.ui.userlogin.PortalLogin;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.ui.newTask.summary.NewCreateTaskActivity;

/**
 * Creating a task: with one form, one territory and one state to pick, the picker creates the manual task at once,
 * stores it as an assigned task of that territory and state, and opens the new task's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateTaskTest {

    @Test
    public void theOnlyChoiceCreatesTheTaskAndOpensIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
        PortalLogin.logInOffline("\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"attendance_allowed\":\"0\"",
                "\"id\":7,\"username\":\"asha\",\"token\":\"t\",\"is_gps\":0"); // no server answers then: the task is made offline
        // What the setup download stores: the form and its workflow's states.
        dataManager.saveFormsMetaDataAndClear(Collections.singletonList(new Gson().fromJson("{\"form_id\":\"F1\","
                + "\"form_name\":\"Outlet visit\",\"canonical_name\":\"outlet_visit\",\"form_shortcode\":\"OV\",\"workflow\":5,"
                + "\"fields\":[{\"interface_id\":\"1\",\"sub_type\":\"single_line\",\"label_name\":\"Name\",\"column_name\":\"c_name\"}],"
                + "\"form_settings\":[{\"general\":{},\"state\":[{\"state\":\"1\",\"state_label\":\"Open\",\"is_allow_manual_task\":\"true\"}]}]}",
                FormsMetaData.class)));
        dataManager.insertWorkflows(new JsonParser().parse("{\"data\":\"[{\\\"auto_id\\\":\\\"1\\\",\\\"w_id\\\":\\\"5\\\",\\\"label\\\":\\\"Open\\\"}]\"}").getAsJsonObject());

        // The device's GPS is off (the profile asks for none).
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);

        // What a caller (a customer's task tab) hands the picker: the activity, its territory and its state.
        ArrayList<JsonObject> activities = new ArrayList<>();
        activities.add(new JsonParser().parse("{\"name\":\"Select\",\"code\":\"\"}").getAsJsonObject());
        activities.add(new JsonParser().parse("{\"name\":\"Outlet visit\",\"code\":\"F1\"}").getAsJsonObject());
        HashMap<String, JSONArray> territories = new HashMap<>();
        territories.put("Outlet visit", new JSONArray("[{\"code\":\"NORTH\",\"name\":\"North\"}]"));
        HashMap<String, ArrayList<WorkFlow>> states = new HashMap<>();
        states.put("Outlet visit", dataManager.getWorkFlows("5"));
        Intent pick = SelectActivityTerritoryStateActivity.Companion.createIntent(app, activities, territories, states);

        Robolectric.buildActivity(SelectActivityTerritoryStateActivity.class, pick).setup();
        Intent opened = null;
        for (int i = 0; i < 300 && opened == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            opened = shadowOf(app).getNextStartedActivity();
            if (opened != null && !NewCreateTaskActivity.class.getName().equals(opened.getComponent().getClassName())) opened = null;
        }
        assertNotNull(opened);
        // The opened screen shows the task stored as the current one: the new manual task of the territory and state.
        TaskMetaData created = dataManager.getTaskByUnqId(FPApplication.get(app).getComponent().getPrefsDataManager().getOrganization());
        assertNotNull(created);
        assertEquals("F1", created.getForm_id());
        assertEquals("NORTH", created.getTerritory());
        assertEquals(1, created.getState());
        assertEquals("1", created.getIs_manual());
    }
}
