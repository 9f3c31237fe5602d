/*
 * Exercises two rows of the settings screen after a login to a local server. The resync test
 * records each requested path, answers the forms-meta call with one form and every other path with
 * the portal's empty answer, then waits until the beat-plan call arrives. The language test
 * follows the request for a result to the language screen, taps English, and hands the result back
 * to the settings screen by hand. The shared logIn helper starts the server itself, so callers
 * pass one that is not yet started.
 */
package competent.groove.feetport.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.ui.userlogin.PortalLogin;

/** The settings screen: the manual resync downloads the structure again; the language row picks a language. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void theResyncDownloadsTheFormsAndTheRestOfTheStructure() throws Exception {
        // The list is synchronized because the server's threads add to it while the test thread
        // reads it.
        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(path);
            String answer = PortalLogin.emptyAnswer(path);
            // Only the forms-meta request returns a form, F2 named Audit, so finding that name
            // afterwards shows the resync stored what it downloaded.
            if (path.contains("/assigned-forms-meta")) answer = "[{\"form_id\":\"F2\",\"form_name\":\"Audit\",\"fields\":[]}]";
            PortalLogin.answer(exchange, answer);
        });
        try {
            DataManager dataManager = logIn(server);
            asked.clear(); // what login asked for aside
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            settings.onOptionsItemSelected(new RoboMenuItem(R.id.structure_refresh));
            // The beat-plan request is the stop signal. Polling gives up after 1000 rounds of 10
            // ms (about ten seconds), and the assertions then report the paths seen.
            for (int i = 0; i < 1000 && !asked.contains("/api/v2.0/a/assigned-beat-plan"); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Once the list has been cleared, the forms call, with its trailing slash, must be the
            // first request; the other two may come in any order.
            assertEquals(asked.toString(), "/api/v2.0/a/assigned-forms-meta/", asked.get(0));
            assertTrue(asked.toString(), asked.contains("/api/v2.0/a/claim/cadre-info"));
            assertTrue(asked.toString(), asked.contains("/api/v2.0/a/assigned-beat-plan"));
            assertEquals("Audit", dataManager.getFormsMetaDataByName("F2").getForm_name());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void theLanguageRowPicksALanguageAndShowsIt() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        try {
            logIn(server);
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            settings.findViewById(R.id.layout_language).performClick();
            ShadowActivity.IntentForResult asked = shadowOf(settings).getNextStartedActivityForResult();
            assertEquals(LanguageActivity.class.getName(), asked.intent.getComponent().getClassName());
            // The language picker is opened with request code 100, and the same intent is used to
            // send the result back.
            assertEquals(100, asked.requestCode);

            LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, asked.intent).setup().get();
            TextView english = language.findViewById(R.id.lanuage_english);
            english.performClick();
            shadowOf(Looper.getMainLooper()).idle(); // the tap's debounce ends on the main thread
            assertTrue(language.isFinishing());
            Intent picked = shadowOf(language).getResultIntent();
            // Robolectric does not pass results between activities built by hand, so the language
            // screen's result code and intent are handed to the settings screen directly.
            shadowOf(settings).receiveResult(asked.intent, shadowOf(language).getResultCode(), picked);
            assertEquals(Activity.RESULT_OK, shadowOf(language).getResultCode());
            assertEquals("English", ((TextView) settings.findViewById(R.id.text_language_name)).getText().toString());
        } finally {
            server.stop(0);
        }
    }

    private static DataManager logIn(HttpServer server) throws Exception {
        // The server is started here and not by the tests; the language test gives it no handlers
        // at all.
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"",
                "\"id\":7,\"username\":\"asha\",\"token\":\"t\"");
        // Clearing the recorded intents keeps the intro started by login from being read as the
        // next started activity.
        shadowOf(app).clearNextStartedActivities(); // login has started the intro; the test goes on elsewhere
        return FPApplication.get(app).getComponent().getDataManager();
    }
}
