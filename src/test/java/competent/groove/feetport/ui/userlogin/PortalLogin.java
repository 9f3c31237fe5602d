package competent.groove.feetport.ui.userlogin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import competent.groove.feetport.FPApplication;

/**
 * For the job tests: a fresh install logs in through the login screen as the portal's two redirects hand it the
 * organisation's address and the token; the test's server answers oauth/profile with the given company and user. What
 * login stores and schedules (server address, GPS and tracking settings, alarms) is then in place.
 */
public final class PortalLogin {

    public static void logIn(HttpServer server, String companyInfo, String userInfo) throws Exception {
        String domain = "127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/oauth/profile", exchange -> answer(exchange, "{\"status\":true,\"data\":{\"company_info\":{"
                + companyInfo + ",\"scheme\":\"http://\",\"mobile_domain\":\"" + domain + "\"},\"user_info\":{" + userInfo + "}}}"));
        Application app = RuntimeEnvironment.getApplication();
        FPApplication.get(app).getComponent().getDataManager().clearDatabase(); // the store outlives a test here
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginActivity.LoginWebViewClient portal = login.new LoginWebViewClient();
        portal.shouldOverrideUrlLoading(login.webview, "http://" + domain
                + "/oauth/callback/success?unique_code=ORG1&scheme=http://&mobile_domain=" + domain);
        portal.shouldOverrideUrlLoading(login.webview, "http://" + domain + "/oauth/callback?token=tok-1");
        for (int i = 0; i < 500 && shadowOf(login).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
