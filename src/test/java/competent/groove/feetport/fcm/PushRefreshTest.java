/*
 * Logs in against a stub organisation server, stops it, and starts a JDK HttpServer on the very
 * port the stored domain names, so the app's later requests land on a handler the test controls.
 * The handler records each path once when asked and again when answered, with a 100 ms delay so
 * concurrent requests overlap. Three pushes are delivered back to back. The test then polls,
 * idling the main looper, until all three paths have been answered and the beat plan list is
 * filled.
 */
package competent.groove.feetport.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.server.OrganisationServer;
import competent.groove.feetport.ui.userlogin.PortalLogin;
import competent.groove.feetport.utils.NotificationTypes;

/**
 * Refresh pushes arriving together each reach the server (none cancels the one before it), and a beat plan
 * push fetches the assigned plans, which the beat plan screen then reads.
 */
@RunWith(RobolectricTestRunner.class)
public class PushRefreshTest {

    @Test
    public void pushesArrivingTogetherEachFetchAndABeatPlanPushStoresThePlan() throws Exception {
        // Synchronized because handler threads append to these lists while the test thread reads
        // them.
        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        List<String> answered = Collections.synchronizedList(new ArrayList<>());
        // Logged in and set up, the organisation having no beat plan yet; its server then answers from here.
        OrganisationServer organisation = PortalLogin.organisation("\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"",
                "\"id\":7,\"username\":\"asha\",\"token\":\"t\"", "GET /api/v2.0/a/assigned-beat-plan", "{\"data\":[]}");
        PortalLogin.setUp(organisation.domain());
        organisation.stop();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1",
                Integer.parseInt(organisation.domain().substring(organisation.domain().indexOf(':') + 1))), 0);
        server.createContext("/api/v2.0/a/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(path);
            // The beat plan path gets one plan, B7 East beat; every other path gets an empty
            // status-200 answer.
            String json = path.endsWith("assigned-beat-plan")
                    ? "{\"data\":[{\"auto_id\":\"B7\",\"beat_name\":\"East beat\",\"collection\":\"outlets\",\"activity\":\"Visit\"}]}"
                    : "{\"status\":200,\"data\":{}}";
            try {
                Thread.sleep(100); // answers take a while, so the three requests overlap
            } catch (InterruptedException ignored) {
            }
            // Recorded as answered only after the reply is written, so answered lists completed
            // requests while asked lists every request that arrived.
            PortalLogin.answer(exchange, json);
            answered.add(path);
        });
        ExecutorService answering = Executors.newCachedThreadPool(); // side by side, in whatever order they arrive
        // Without an executor, HttpServer handles exchanges one at a time on its dispatcher
        // thread, and the sleeps would serialise the requests.
        server.setExecutor(answering);
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();

            MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
            // Gives each push its own message id, m0 to m2.
            int id = 0;
            for (String purpose : new String[]{NotificationTypes.ROLE_UPDATED, NotificationTypes.USER_MODIFIED,
                    NotificationTypes.BEAT_PLAN_ASSIGNED}) {
                service.onMessageReceived(new RemoteMessage.Builder("1@gcm.googleapis.com").setMessageId("m" + id++)
                        .addData(NotificationTypes.KEY_PURPOSE, purpose).addData("collection_canonical_name", "outlets")
                        .addData(NotificationTypes.KEY_TITLE, "Update").addData(NotificationTypes.KEY_BODY, purpose).build());
            }
            String[] paths = {"/api/v2.0/a/get-role", "/api/v2.0/a/view/me", "/api/v2.0/a/assigned-beat-plan"};
            // Waits up to about 10 s (1000 rounds of 10 ms), idling the main looper each round so
            // that work the pushes post there can run.
            for (int i = 0; i < 1000 && (!answered.containsAll(Arrays.asList(paths))
                    || dataManager.getBeatPlanMetaList().isEmpty()); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }

            // On failure, the message lists every path that did arrive.
            for (String path : paths) assertTrue(asked.toString(), answered.contains(path));
            // Exactly one plan is expected: the fetched list replaces the empty one stored at
            // setup.
            assertEquals(1, dataManager.getBeatPlanMetaList().size());
            assertEquals("East beat", dataManager.getBeatPlanMetaList().get(0).getBeat_name());
        } finally {
            server.stop(0);
            // shutdownNow interrupts handlers that are still sleeping; they then answer at once,
            // since the interruption is ignored.
            answering.shutdownNow();
        }
    }
}
