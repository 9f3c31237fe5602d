package competent.groove.feetport.check_version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.ui.dashboard.DashBoardActivity;
import competent.groove.feetport.ui.newTask.SelectActivityTerritoryStateActivity;
import competent.groove.feetport.ui.newTask.summary.NewCreateTaskActivity;
import competent.groove.feetport.ui.userlogin.PortalLogin;

/**
 * The app version check: the daily alarm the dashboard sets asks the version host (the test's own server, named by
 * the version_check_url setting). A reply that puts the installed build (1) at or above the expired build and below
 * the about-to-expire one is stored, shows nothing by itself, and then blocks creating a task with the update dialog;
 * a reply with a newer build that still supports this one posts the update notification instead and blocks nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckVersionTest {

    private static final String REPLY = "{\"status\":200,\"message\":\"\",\"version\":{\"lt_app_build\":\"%d\","
            + "\"lt_app_ver\":\"2.0\",\"abte_app_build\":\"%d\",\"abte_app_ver\":\"1.5\",\"exp_app_build\":\"%d\",\"exp_app_ver\":\"1.0\"}}";

    private volatile String reply;

    /** Opens the task picker as a customer's task tab does, with its one form, territory and state. */
    private static Intent createTask(Application app, DataManager dataManager) throws Exception {
        ArrayList<JsonObject> activities = new ArrayList<>();
        activities.add(new JsonParser().parse("{\"name\":\"Select\",\"code\":\"\"}").getAsJsonObject());
        activities.add(new JsonParser().parse("{\"name\":\"Outlet visit\",\"code\":\"F1\"}").getAsJsonObject());
        HashMap<String, JSONArray> territories = new HashMap<>();
        territories.put("Outlet visit", new JSONArray("[{\"code\":\"NORTH\",\"name\":\"North\"}]"));
        HashMap<String, ArrayList<WorkFlow>> states = new HashMap<>();
        states.put("Outlet visit", dataManager.getWorkFlows("5"));
        Robolectric.buildActivity(SelectActivityTerritoryStateActivity.class,
                SelectActivityTerritoryStateActivity.Companion.createIntent(app, activities, territories, states)).setup();
        Intent opened = null;
        for (int i = 0; i < 300 && opened == null && !(ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)); i++) { // the update dialog ends it
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            opened = shadowOf(app).getNextStartedActivity();
            if (opened != null && !NewCreateTaskActivity.class.getName().equals(opened.getComponent().getClassName())) opened = null;
        }
        return opened;
    }

    @Test
    public void aReplyInTheExpiringRangeBlocksCreatingATaskAndANewerBuildOnlyNotifies() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            PortalLogin.answer(exchange, path.matches(".*/(assigned-collection-meta|tax|assigned-collections-meta|assigned-topic-list)$")
                    ? "[]" : "{\"status\":true,\"data\":[]}");
        });
        server.createContext("/api/v1/check-version/android", exchange -> PortalLogin.answer(exchange, reply));
        // What the dashboard's download stores: the form and its workflow's states.
        server.createContext("/api/v2.0/a/assigned-forms-meta/", exchange -> PortalLogin.answer(exchange, "[{\"form_id\":\"F1\","
                + "\"form_name\":\"Outlet visit\",\"canonical_name\":\"outlet_visit\",\"form_shortcode\":\"OV\",\"workflow\":5,"
                + "\"fields\":[{\"interface_id\":\"1\",\"sub_type\":\"single_line\",\"label_name\":\"Name\",\"column_name\":\"c_name\"}],"
                + "\"form_settings\":[{\"general\":{},\"state\":[{\"state\":\"1\",\"state_label\":\"Open\",\"is_allow_manual_task\":\"true\"}]}]}]"));
        server.createContext("/api/v2.1/a/assigned-workflow-list", exchange -> PortalLogin.answer(exchange,
                "{\"status\":200,\"data\":[{\"auto_id\":\"1\",\"w_id\":\"5\",\"label\":\"Open\"}]}"));
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            System.setProperty("version_check_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"attendance_allowed\":\"0\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\",\"is_gps\":0");
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            Robolectric.buildActivity(DashBoardActivity.class).setup();
            for (int i = 0; i < 500 && (dataManager.getWorkFlows("5").isEmpty() || dataManager.getFormsMetaData("F1") == null); i++) {
                PortalLogin.settle(1);
            }
            ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
            PendingIntent daily = null;
            for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
                Intent fired = shadowOf(alarm.operation).getSavedIntent();
                if (fired.getComponent() != null && fired.getComponent().getClassName().equals(CheckVersionReceiver.class.getName())) {
                    daily = alarm.operation;
                }
            }
            assertNotNull(daily);
            assertNull(dataManager.getCheckVersionData());
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);

            reply = String.format(REPLY, 5, 3, 1);
            daily.send();
            for (int i = 0; i < 500 && dataManager.getCheckVersionData() == null; i++) PortalLogin.settle(1);
            assertEquals("3", dataManager.getCheckVersionData().getAbte_app_build());
            NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            assertEquals(0, shadowOf(notifications).size());

            ShadowAlertDialog.reset();
            shadowOf(app).clearNextStartedActivities();
            assertNull(createTask(app, dataManager));
            AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
            assertNotNull(shown);
            assertEquals(app.getString(R.string.update_app_about_to_expire_version_message), shadowOf(shown).getMessage().toString());

            reply = String.format(REPLY, 5, 1, 1);
            daily.send();
            for (int i = 0; i < 500 && shadowOf(notifications).getNotification(80000) == null; i++) PortalLogin.settle(1);
            assertNotNull(shadowOf(notifications).getNotification(80000));
            server.stop(0); // no server answers now: the task is made offline
            ShadowAlertDialog.reset();
            assertNotNull(createTask(app, dataManager));
        } finally {
            System.clearProperty("version_check_url");
            server.stop(0);
        }
    }
}
