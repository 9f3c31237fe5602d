/*
 * Checks the update_state sync for a task finished through the UI. finishedTask builds the whole
 * precondition: a loopback server whose update-task-state handler records the sign header and body
 * and replies with the given status, a logged-in user, and a stored task T42 on form F1. It then
 * clicks the Finish button on that task's form, which leaves update_state as the first queued row.
 * The success test runs SyncQueueManagerService until the queue empties, then checks the signature
 * and payload. The failure tests call the sync API directly and wait until the entry's attempt
 * count moves off zero.
 */
package competent.groove.feetport.syncManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.ui.userlogin.PortalLogin;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.injection.component.AppComponent;
import competent.groove.feetport.syncManager.service.SyncQueueManagerService;
import competent.groove.feetport.ui.dashboard.formslist.ActivitiesModule;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.dynamicform.finish_fragment.FinishFragment;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.Sha256Utils;

/**
 * The offline sync queue: a finished task's queued state update is sent, signed, to the server, and the entry leaves
 * the queue when the server takes it; when the server fails, the entry stays queued with one attempt counted.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncQueueTest {

    /**
     * Each entry is the sign header, a space, then the raw body. The list is synchronized because
     * the server thread adds to it.
     */
    private final List<String> posted = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    /**
     * Kept from setup so that queued() and the tests reach the same data manager and sync API.
     */
    private AppComponent component;

    /** A logged-in user pointed at the local server, with a finished task of form F1 whose state update is queued. */
    private void finishedTask(int status) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // HttpServer routes to the longest matching context, so state updates come here rather
        // than to "/".
        server.createContext("/api/v2.2/a/update-task-state", exchange -> {
            posted.add(exchange.getRequestHeaders().getFirst("sign") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = "{\"status\":true}".getBytes(StandardCharsets.UTF_8);
            // The status is chosen by the test, 200 or 500. The body reports status true either
            // way, so only the HTTP code differs.
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/", exchange -> PortalLogin.answer(exchange, "{\"status\":true,\"data\":[]}"));
        // The first download stores the form with its territory.
        PortalLogin.answerSetUp(server, "[{\"form_id\":\"F1\",\"form_name\":\"Visit\",\"canonical_name\":\"visit\","
                + "\"form_shortcode\":\"VIS\",\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\","
                + "\"org\":[{\"code\":\"NORTH\",\"name\":\"North\",\"hierarchy\":\"1\",\"activity\":\"F1\"}],"
                + "\"form_settings\":[{\"general\":{},\"state\":[{\"state\":\"2\",\"state_label\":\"Visited\"}]}]}]", "[]");
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        component = FPApplication.get(app).getComponent();
        DataManager dataManager = component.getDataManager();
        PortalLogin.setUp(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                "\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"token\":\"t\"");
        dataManager.clearSyncQueue(); // rows other tests in this process left behind
        // What the sync stores: the task in progress, checked in.
        dataManager.saveAssignedArray(new JSONArray().put(new JSONObject().put("id", 42).put("unq_id", "T42").put("territory", "NORTH")
                .put("form_id", "F1").put("title", "Visit").put("stage", 3).put("is_m_here_enable", true).put("state", 2).put("queue", 1)
                .put("data", new JSONArray().put(new JSONObject().put("key", "c_outcome").put("value", "Met").put("marks", "3")))));

        // The task opened from the dashboard's search is finished on its Finish page with the device's GPS off, which
        // stores the finish and queues update_state.
        TaskDynamicForm screen = ActivitiesModule.searchTask(app, "met");
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // The last page index is the page count minus one; with four pages, for example, it is 3.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1); // the Finish page
        // Settling first lets the Finish page's fragment and view exist before the loop below
        // looks for its button.
        PortalLogin.settle(20);
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Only a FinishFragment's button is clicked, and its view must already exist at this
            // point.
            if (f instanceof FinishFragment) f.getView().findViewById(R.id.btn_finish).performClick();
        }
        PortalLogin.settle(20);
        // The finish must have queued update_state as the first row, because every test below
        // reads row 0.
        assertEquals(AppConstants.actionUpdateState, queued().get(0).getAction_name());
    }

    private List<SyncQueueManager> queued() {
        // Builds a fresh list on each call, so each poll sees the queue as it is now.
        return new ArrayList<>(component.getDataManager().getSyncQueueResults());
    }

    private void runLooperWhile(java.util.function.BooleanSupplier busy) throws InterruptedException {
        // Runs at most 1000 rounds of 10 ms, about 10 s, idling the main looper each round. It
        // returns quietly on timeout, and the assertions that follow then fail.
        for (int i = 0; i < 1000 && busy.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void stopServer() {
        // The server is null when a test failed before finishedTask created it.
        if (server != null) server.stop(0);
    }

    @Test
    public void theServiceSendsTheQueuedStateUpdateAndTheEntryLeavesTheQueue() throws Exception {
        finishedTask(200);

        ServiceController<SyncQueueManagerService> service = Robolectric.buildService(SyncQueueManagerService.class).create().startCommand(0, 1);
        runLooperWhile(() -> !queued().isEmpty());
        service.destroy(); // else its poll thread keeps posting sync steps into the next tests' looper

        assertTrue(queued().isEmpty());
        assertEquals(1, posted.size());
        // The sign is everything before the first space.
        String sign = posted.get(0).substring(0, posted.get(0).indexOf(' '));
        String data = new JsonParser().parse(posted.get(0).substring(sign.length() + 1)).getAsJsonObject().get("data").getAsString();
        // The signature is the SHA-256 hex of the data string with api_salt s appended, that is
        // sha256Hex(data + "s").
        assertEquals(Sha256Utils.sha256Hex(data + "s"), sign);
        JsonObject meta = new JsonParser().parse(data).getAsJsonObject().getAsJsonObject("meta");
        assertEquals(42, meta.get("task_id").getAsInt());
        assertEquals("T42", meta.get("task_unq_id").getAsString());
        assertEquals("VIS", meta.get("form_short_code").getAsString());
        assertEquals(2, meta.get("state").getAsInt());
        assertEquals(AppConstants.actionFinish, meta.get("action").getAsString());
        // The row's marks of 3 come back as the score 3.0.
        assertEquals("3.0", meta.get("score").getAsString());
        JsonObject row = new JsonParser().parse(data).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("c_outcome", row.get("key").getAsString());
        assertEquals("Met", row.get("value").getAsString());
        // The finish left completed_stages at 1; the accepted update marks the task completed (5, 0).
        assertEquals(0, component.getDataManager().getTaskMetaDataByUid("T42").getCompleted_stages());
    }

    @Test
    public void aServerErrorKeepsTheEntryQueuedAndCountsTheAttempt() throws Exception {
        finishedTask(500);

        // Calls syncData directly instead of starting the service, so a single attempt can be
        // observed.
        component.getSyncQueueApi().syncData();
        // Waits until the failed attempt has been counted on the row.
        runLooperWhile(() -> queued().get(0).getCounts() == 0);

        // The server saw the request once and replied 500.
        assertEquals(1, posted.size());
        List<SyncQueueManager> queue = queued();
        assertEquals(1, queue.size());
        assertEquals(AppConstants.actionUpdateState, queue.get(0).getAction_name());
        assertEquals(1, queue.get(0).getCounts());
    }

    @Test
    public void aServerOutOfReachKeepsTheEntryQueuedAndCountsTheAttempt() throws Exception {
        finishedTask(200);
        // Once the server is stopped, nothing listens on its port, so the request cannot connect.
        server.stop(0);

        component.getSyncQueueApi().syncData();
        // The wait also ends if row 0 is no longer update_state.
        runLooperWhile(() -> queued().get(0).getCounts() == 0 && AppConstants.actionUpdateState.equals(queued().get(0).getAction_name()));

        List<SyncQueueManager> queue = queued();
        assertEquals(1, queue.size());
        assertEquals(AppConstants.actionUpdateState, queue.get(0).getAction_name());
        assertEquals(1, queue.get(0).getCounts());
    }
}
