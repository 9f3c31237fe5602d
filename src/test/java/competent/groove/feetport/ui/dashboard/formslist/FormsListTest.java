/*
 * Tests the Activities module's task tab through ActivitiesModule. Setup is downloaded either from
 * an OrganisationServer scripted by PortalLogin.organisation or from a hand-built HttpServer. The
 * first test imports three F1 tasks in territory NORTH through DataManager.importTaskJson, checks
 * the row's counts, and checks that tapping the row opens TaskStageListActivity and stores F1 as
 * the picked form. The others check that a territory with no hierarchy still gives a row, that a
 * refresh answered with 401 shows the server's message in a snackbar, and that the module
 * recreated as on rotation finishes on back.
 */
package competent.groove.feetport.ui.dashboard.formslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.server.OrganisationServer;
import competent.groove.feetport.ui.dashboard.DashBoardStaticModulesActivity;
import competent.groove.feetport.ui.newTask.TaskStageListActivity;
import competent.groove.feetport.ui.userlogin.PortalLogin;

/**
 * The dashboard's activities module: the task tab lists each assigned form's territory with its pending, scheduled and
 * completed counts; a tap on the row opens the form's stage board.
 */
@RunWith(RobolectricTestRunner.class)
public class FormsListTest {

    /**
     * Every task belongs to form F1 in territory NORTH with state 1, and only the id and stage
     * vary; for example, task(41, 2) gives unq_id t41 at stage 2.
     */
    private static String task(int id, int stage) {
        return "{\"id\":" + id + ",\"unq_id\":\"t" + id + "\",\"form_id\":\"F1\",\"territory\":\"NORTH\",\"state\":1,\"stage\":" + stage
                + ",\"lat_long\":\"12.97,77.59\",\"created_by\":\"3\",\"created_by_type\":\"W\",\"assign_date\":\"2026-12-14T09:00:00Z\",\"data\":[]}";
    }

    @Test
    public void theTaskTabCountsTheFormsTasksAndOpensItsBoard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
        // Company and user both turn attendance and GPS off. The scripted assigned-forms-meta
        // answer gives F1 one NORTH territory with hierarchy 1 and one state labelled Open.
        OrganisationServer server = PortalLogin.organisation(
                "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"attendance_allowed\":\"0\"",
                "\"id\":7,\"username\":\"asha\",\"token\":\"t\",\"is_gps\":0",
                // The first download stores the form with its territory.
                "GET /api/v2.0/a/assigned-forms-meta/*", "[{\"form_id\":\"F1\",\"form_name\":\"Outlet visit\","
                        + "\"canonical_name\":\"outlet_visit\",\"form_shortcode\":\"OV\",\"primary_color\":\"#3F51B5\","
                        + "\"primary_dark_color\":\"#303F9F\",\"org\":[{\"code\":\"NORTH\",\"name\":\"North\",\"hierarchy\":\"1\","
                        + "\"activity\":\"F1\"}],\"form_settings\":[{\"general\":{},\"state\":[{\"state\":\"1\",\"state_label\":\"Open\"}]}]}]");
        // The server is stopped right after setup, so everything later works from what was stored.
        PortalLogin.setUp(server.domain());
        server.stop();
        // What the task sync stores: the form's tasks.
        dataManager.importTaskJson(new JsonParser().parse("{\"data\":[" + task(41, 2) + "," + task(42, 2) + "," + task(43, 1) + "]}").getAsJsonObject());

        View row = ActivitiesModule.taskRow(app);
        assertNotNull(row);
        // The counts pair stage 2 (tasks 41 and 42) with pending and stage 1 (task 43) with
        // scheduled.
        assertEquals("2", ((TextView) row.findViewById(R.id.text_pending_counts)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.text_scheduled_counts)).getText().toString());

        // The tap on the description both starts the board and stores the form id read below.
        row.findViewById(R.id.description).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(TaskStageListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("F1", FPApplication.get(app).getComponent().getPrefsDataManager().getFormId());
    }

    @Test
    public void aTerritoryWithoutHierarchyIsListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The same form as in the first test, except that the NORTH org entry has no hierarchy
        // field.
        OrganisationServer server = PortalLogin.organisation(
                "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"attendance_allowed\":\"0\"",
                "\"id\":7,\"username\":\"asha\",\"token\":\"t\",\"is_gps\":0",
                "GET /api/v2.0/a/assigned-forms-meta/*", "[{\"form_id\":\"F1\",\"form_name\":\"Outlet visit\","
                        + "\"canonical_name\":\"outlet_visit\",\"form_shortcode\":\"OV\",\"primary_color\":\"#3F51B5\","
                        + "\"primary_dark_color\":\"#303F9F\",\"org\":[{\"code\":\"NORTH\",\"name\":\"North\",\"activity\":\"F1\"}],"
                        + "\"form_settings\":[{\"general\":{},\"state\":[{\"state\":\"1\",\"state_label\":\"Open\"}]}]}]");
        PortalLogin.setUp(server.domain());
        server.stop();

        // A non-null row means a territory row with visible scheduled counts appeared within
        // taskRow's 300 rounds.
        assertNotNull(ActivitiesModule.taskRow(app));
    }

    @Test
    public void aRefreshTheServerRefusesShowsItsMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Set only after the row is found, so only get-tasks calls made after that are refused.
        AtomicBoolean refusing = new AtomicBoolean();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> PortalLogin.answer(exchange, PortalLogin.emptyAnswer(exchange.getRequestURI().getPath())));
        // HttpServer routes a request to the context with the longest matching path prefix, so
        // get-tasks comes here and every other path goes to the root handler.
        server.createContext("/api/v2.0/a/get-tasks", exchange -> {
            byte[] body = (refusing.get() ? "{\"message\":\"Session expired\"}" : "{\"status\":true,\"data\":[]}").getBytes(StandardCharsets.UTF_8);
            // The status and the body both follow the flag, and the 401 body carries only a
            // message.
            exchange.sendResponseHeaders(refusing.get() ? 401 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            PortalLogin.answerSetUp(server, "[{\"form_id\":\"F1\",\"form_name\":\"Outlet visit\",\"canonical_name\":\"outlet_visit\","
                    + "\"form_shortcode\":\"OV\",\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\",\"org\":[{\"code\":\"NORTH\","
                    + "\"name\":\"North\",\"hierarchy\":\"1\",\"activity\":\"F1\"}],\"form_settings\":[{\"general\":{},\"state\":[{\"state\":\"1\","
                    + "\"state_label\":\"Open\"}]}]}]", "[]");
            PortalLogin.setUp(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"attendance_allowed\":\"0\","
                    + "\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\",\"is_gps\":0");
            View row = ActivitiesModule.taskRow(app);
            refusing.set(true);
            row.findViewById(R.id.btn_refresh).performClick();
            TextView shown = null;
            // Up to 300 rounds of 10 ms, looking for the snackbar's text in the row's window.
            for (int i = 0; i < 300 && shown == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                shown = row.getRootView().findViewById(R.id.snackbar_text);
            }
            assertNotNull(shown);
            // The message from the 401 body is shown unchanged.
            assertEquals("Session expired", shown.getText().toString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void theModuleTurnedWithTheDeviceClosesOnBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OrganisationServer server = PortalLogin.organisation("\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"attendance_allowed\":\"0\"",
                "\"id\":7,\"username\":\"asha\",\"token\":\"t\",\"is_gps\":0");
        PortalLogin.setUp(server.domain());
        server.stop();
        Intent module = new Intent(app, DashBoardStaticModulesActivity.class).putExtra("isDynamic", false)
                .putExtra("index", 1).putExtra("key", "activities").putExtra("title", "Activities");
        // setup() takes the module through create, start and resume with the dashboard's extras.
        ActivityController<DashBoardStaticModulesActivity> screen = Robolectric.buildActivity(DashBoardStaticModulesActivity.class, module).setup();

        // recreate destroys and rebuilds the activity as a configuration change would, and get()
        // then returns the rebuilt instance, which must finish on back.
        screen.recreate();
        screen.get().onBackPressed();
        assertTrue(screen.get().isFinishing());
    }
}
