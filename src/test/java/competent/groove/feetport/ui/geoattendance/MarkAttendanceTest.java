/*
 * Logs in against a local server whose save-geo-attendance context records the "sign" header and
 * body of each post, while "/" answers everything else with an empty success. The test opens
 * GeoAttendanceActivity, moves to the last page, taps done on the SelfieFragment and waits for the
 * screen to finish. It then checks for exactly one post, one stored IN record whose id is in that
 * post, and one queued upload-selfie action for that id. Finally a fresh screen is built and prefs
 * must hold "OUT", read through getSecondaryEmail.
 */
package competent.groove.feetport.ui.geoattendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.GeoAttendanceMarked;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.geoattendance.selfie.SelfieFragment;
import competent.groove.feetport.ui.userlogin.PortalLogin;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;

/**
 * Marking in on the attendance screen, with the settings that need no selfie and no location: the server takes the
 * signed record, then the record is stored, the selfie upload queued and the screen closed; the next visit offers OUT.
 */
@RunWith(RobolectricTestRunner.class)
public class MarkAttendanceTest {

    @Test
    public void markingInStoresTheRecordQueuesItAndNextOffersOut() throws Exception {
        // The server's handler thread adds to this list while the test thread reads it, hence the
        // synchronized wrapper.
        List<String> posted = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // HttpServer sends each request to the context with the longest matching path prefix, so
        // attendance posts land here and not in the "/" context.
        server.createContext("/api/v2.0/a/save-geo-attendance", exchange -> {
            // Each entry is the sign header, a space, then the body, so the later contains check
            // can match the record id in either part.
            posted.add(exchange.getRequestHeaders().getFirst("sign") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            PortalLogin.answer(exchange, "{\"status\":true}");
        });
        server.createContext("/", exchange -> PortalLogin.answer(exchange, "{\"status\":true,\"data\":[]}"));
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
            PrefsDataManager prefs = FPApplication.get(app).getComponent().getPrefsDataManager();
            // is_selfie "0" is set in both the company and the user settings.
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"is_selfie\":\"0\"",
                    "\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"token\":\"t\","
                            + "\"is_selfie\":\"0\",\"shift_start\":\"09:00:00\"");
            // Taken before the screen opens and used as the key when the stored records are read
            // back.
            String today = DateUtils.getStartOfTodayGmt();

            GeoAttendanceActivity screen = Robolectric.buildActivity(GeoAttendanceActivity.class).setup().get();
            // The last page is the one that holds the SelfieFragment and its done button.
            screen.viewPager.setCurrentItem(screen.viewPager.getAdapter().getCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
            SelfieFragment proof = null;
            // Keeps the last SelfieFragment in the manager's list; if there is none, proof stays
            // null.
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof SelfieFragment) proof = (SelfieFragment) f;
            }
            proof.getView().findViewById(R.id.fab_done).performClick();
            // Polls up to 500 times, 10 ms apart, until the activity is finishing.
            for (int i = 0; i < 500 && !screen.isFinishing(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertTrue(screen.isFinishing());
            assertEquals(1, posted.size());
            List<GeoAttendanceMarked> marked = dataManager.getGeoAttendanceByStatus(today);
            assertEquals(1, marked.size());
            assertEquals("IN", marked.get(0).getState());
            // The record id stored locally must appear in what was posted.
            assertTrue(posted.get(0).contains(marked.get(0).getId()));
            // other tests in this process may have left their own rows in the queue
            List<SyncQueueManager> queue = new ArrayList<>();
            // Keeps only the queue rows whose action_unq_id is this record's id.
            for (SyncQueueManager q : dataManager.getSyncQueueResults()) {
                if (marked.get(0).getId().equals(q.getAction_unq_id())) queue.add(q);
            }
            assertEquals(1, queue.size());
            assertEquals(AppConstants.actionUploadSelfie, queue.get(0).getAction_name());

            // The second screen is not kept; only its effect on prefs is checked.
            Robolectric.buildActivity(GeoAttendanceActivity.class).setup();
            assertEquals("OUT", prefs.getSecondaryEmail());
        } finally {
            // Runs in finally so the server stops even when an assertion fails.
            server.stop(0);
        }
    }
}
