/*
 * Runs login against a local HttpServer that answers only /oauth/profile, recording each request's
 * method, Content-type header and body. PortalLogin.logIn feeds the login screen's web view client
 * the portal's two callback URLs and waits until the screen starts another activity. The test then
 * checks the posted JSON, what the DataManager and preferences hold, and that the screen moves on
 * to the intro.
 */
package competent.groove.feetport.ui.userlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.data.prefs.PrefsStore;
import competent.groove.feetport.ui.intro_permissions.IntroActivity;

/**
 * Logging in: the portal hands the organisation's address and then the token to the login screen; the presenter posts
 * them to the organisation's profile endpoint, stores the company and user of the answer and the server address,
 * and the screen goes on to the intro.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginProfileTest {

    @Test
    public void theTokenFetchesTheProfileWhichIsStoredAndTheScreenGoesOn() throws Exception {
        // One string per request, "METHOD content-type body"; the assertions split it again at the
        // first '{'.
        List<String> posted = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The port is bound at create, so the address is known before start and can go into the
        // answer as mobile_domain, pointing the app's later requests back here.
        String domain = "127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/oauth/profile", exchange -> {
            // getFirst gives null when the header is missing, which would show as "null" in the
            // string.
            posted.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-type") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            PortalLogin.answer(exchange, "{\"status\":true,\"data\":{"
                    + "\"company_info\":{\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\","
                    + "\"scheme\":\"http://\",\"mobile_domain\":\"" + domain + "\"},"
                    + "\"user_info\":{\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"token\":\"t\","
                    + "\"is_gps\":1,\"track_interval\":15}}}");
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            LoginActivity login = PortalLogin.logIn(domain);

            // Exactly one profile post, so a repeated request fails here.
            assertEquals(1, posted.size());
            // Taking everything from the first '{' works because the method and content type
            // contain none.
            JsonObject sent = new JsonParser().parse(posted.get(0).substring(posted.get(0).indexOf('{'))).getAsJsonObject();
            assertEquals("POST application/json", posted.get(0).substring(0, posted.get(0).indexOf(" {")));
            // The token and org_code come from the two callback URLs PortalLogin.logIn passes:
            // token=sample-token and unique_code=SAMPLE.
            assertEquals("sample-token", sent.get("token").getAsString());
            assertEquals("SAMPLE", sent.get("org_code").getAsString());

            DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
            assertEquals("Acme", dataManager.getCompany().getCompany_name());
            assertEquals("asha", dataManager.getLoginUserLogged().getUsername());
            assertEquals("http://" + domain, new PrefsStore(app, app.getSharedPreferences("feetport_fixed_prefs",
                    Context.MODE_PRIVATE)).getString("base_url", ""));

            // the profile's GPS and tracking settings reach the attendance checks and the location service
            PrefsDataManager prefs = FPApplication.get(app).getComponent().getPrefsDataManager();
            assertTrue(prefs.isLocationRequired());
            assertTrue(prefs.isLocationTrackingEnabled()); // through isTrackingEnabled, which LocationService reads

            // logIn only peeked at this intent, so getNextStartedActivity still returns it here.
            Intent next = shadowOf(login).getNextStartedActivity();
            assertNotNull(next);
            assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            server.stop(0);
        }
    }
}
