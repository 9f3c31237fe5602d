/*
 * The login runs through LoginActivity's WebViewClient without loading any page: both callback
 * URLs go straight to shouldOverrideUrlLoading. The test then reads three recorders: the AuditLogs
 * in the default Realm, the hits of the Piwik tracker, and HockeyReportSender's list of sent
 * reports. Reading the tracker needs the application to be a PiwikApplication.
 */
package competent.groove.feetport.acraHockey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.piwik.sdk.extra.PiwikApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.AuditLogs;
import competent.groove.feetport.server.OrganisationServer;
import competent.groove.feetport.log.ActionMessages;
import competent.groove.feetport.ui.userlogin.LoginActivity;
import io.realm.Realm;

/**
 * Telemetry around a login through the stand-in organisation: a successful login is kept in the audit log and the
 * login screen tracks its "User Login" screen with Piwik; a crash afterwards reaches the crash-report sender with its
 * trace.
 */
@RunWith(RobolectricTestRunner.class)
public class TelemetryTest {

    @Test
    public void theLoginIsAuditedAndTrackedAndACrashIsReported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OrganisationServer server = OrganisationServer.start();
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            LoginActivity.LoginWebViewClient portal = login.new LoginWebViewClient(); // the login portal's two redirects
            WebView page = login.findViewById(R.id.webview_login);
            portal.shouldOverrideUrlLoading(page, "http://" + server.domain()
                    + "/oauth/callback/success?unique_code=SAMPLE&scheme=http://&mobile_domain=" + server.domain());
            portal.shouldOverrideUrlLoading(page, "http://" + server.domain() + "/oauth/callback?token=tok-1");
            // Runs up to 500 rounds of a 10 ms sleep and a main-looper idle, about five seconds in
            // all. The sleep lets work on other threads progress, and the idle runs what that work
            // posted back; peek leaves the intent queued. If nothing starts, the loop ends quietly
            // and the assertions below fail.
            for (int i = 0; i < 500 && shadowOf(login).peekNextStartedActivity() == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // Stopped before the assertions, which read only what was already recorded.
            server.stop();
        }

        List<String> audited = new ArrayList<>();
        for (AuditLogs log : Realm.getDefaultInstance().where(AuditLogs.class).findAll()) audited.add(log.getMessage());
        assertTrue(audited.toString(), audited.contains(ActionMessages.ACTION_SUCCESS));
        List<String> screens = new ArrayList<>();
        for (Map<String, String> hit : ((PiwikApplication) app).getTracker().getTrackedHits()) screens.add(hit.get("title"));
        assertTrue(screens.toString(), screens.contains("User Login"));

        // The exception goes uncaught on a new thread, so it reaches the default
        // uncaught-exception handler. The report list is read right after join, so the report must
        // be recorded before the thread ends.
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        crashing.start();
        crashing.join();
        // Only the last report is checked; an empty list makes get(-1) throw.
        String trace = String.valueOf(HockeyReportSender.sentReports.get(HockeyReportSender.sentReports.size() - 1).get("STACK_TRACE"));
        assertTrue(trace, trace.startsWith("java.lang.IllegalStateException: boom"));
    }
}
