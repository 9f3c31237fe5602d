package competent.groove.feetport.ui.userlogin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.realm.Realm;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.AuditLogs;
import competent.groove.feetport.server.OrganisationServer;

/**
 * For the job tests and the start: a fresh install logs in through the login screen as the portal's two redirects
 * hand it the organisation's address and the token, and the server answers oauth/profile. What login stores and
 * schedules (server address, GPS and tracking settings, alarms) is then in place. {@link #setUp} goes on as the user
 * does: the device allows the app's permissions and has location on, the intro is walked (Next, the terms box,
 * Finish), the dashboard's first download finishes and the user closes its setup panel, which leaves the app set up.
 */
public final class PortalLogin {

    /** Logs in with the test's server answering oauth/profile with the given company and user. */
    public static void logIn(HttpServer server, String companyInfo, String userInfo) throws Exception {
        logIn(answerProfile(server, companyInfo, userInfo));
    }

    /** Logs in through a server that then stops, so that no server answers the app afterwards. */
    public static void logInOffline(String companyInfo, String userInfo) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        try {
            logIn(server, companyInfo, userInfo);
        } finally {
            server.stop(0);
        }
    }

    /** Logs in and sets the app up, the test's server answering oauth/profile and the app's downloads. */
    public static Activity setUp(HttpServer server, String companyInfo, String userInfo) throws Exception {
        return setUp(answerProfile(server, companyInfo, userInfo));
    }

    /**
     * The test's server answers the app's first download (at the intro and on the dashboard) with these assigned forms,
     * each with its territories ("org"), these workflows (the "data" of assigned-workflow-list) and the lists it asks
     * for with none: {@link #setUp(HttpServer, String, String)} then stores them as the app does.
     */
    public static void answerSetUp(HttpServer server, String formsJson, String workflowsJson) {
        server.createContext("/api/v2.0/a/assigned-forms-meta/", exchange -> answer(exchange, formsJson));
        server.createContext("/api/v2.1/a/assigned-workflow-list",
                exchange -> answer(exchange, "{\"status\":200,\"data\":" + workflowsJson + "}"));
        for (String list : DOWNLOAD_LISTS) {
            server.createContext("/api/v2.0/a/" + list, exchange -> answer(exchange, "[]"));
        }
    }

    /** The lists of the first download that a test's server answers with none unless it gives them. */
    private static final String[] DOWNLOAD_LISTS = {"assigned-collection-meta", "tax", "assigned-collections-meta",
            "assigned-topic-list"};

    /** A test server's answer where it gives nothing: no forms and none of the download's lists, else an empty "data". */
    public static String emptyAnswer(String path) {
        for (String list : DOWNLOAD_LISTS) if (path.endsWith("/" + list)) return "[]";
        return path.endsWith("/assigned-forms-meta/") ? "[]" : "{\"status\":true,\"data\":[]}";
    }

    /**
     * Logs in and sets the app up as {@link #setUp} does, the server answering what the test's contexts don't: a path
     * ending in one of the given path ends gets the JSON that follows it, the forms and the other lists the download
     * reads get none, anything else an empty "data".
     */
    public static Activity setUpAnswering(HttpServer server, String companyInfo, String userInfo, String... answers)
            throws Exception {
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = emptyAnswer(path);
            for (int i = 0; i < answers.length; i += 2) body = path.endsWith(answers[i]) ? answers[i + 1] : body;
            answer(exchange, body);
        });
        return setUp(server, companyInfo, userInfo);
    }

    /**
     * The stand-in with the sample organisation, its oauth/profile answering the given company and user fields, and
     * the test's own answers in place of the sample's: pairs of "METHOD /path" and the JSON it answers.
     */
    public static OrganisationServer organisation(String companyInfo, String userInfo, String... answers)
            throws IOException {
        try (InputStream in = OrganisationServer.class.getResourceAsStream("organisation.json")) {
            JsonObject data = new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            JsonObject sample = data.getAsJsonObject("answers").getAsJsonObject("POST /oauth/profile")
                    .getAsJsonObject("data");
            JsonObject given = new JsonParser().parse(profile("${host}", companyInfo, userInfo)).getAsJsonObject()
                    .getAsJsonObject("data");
            for (String part : new String[] {"company_info", "user_info"}) {
                for (Map.Entry<String, JsonElement> field : given.getAsJsonObject(part).entrySet()) {
                    sample.getAsJsonObject(part).add(field.getKey(), field.getValue());
                }
            }
            for (int i = 0; i < answers.length; i += 2) {
                data.getAsJsonObject("answers").add(answers[i], new JsonParser().parse(answers[i + 1]));
            }
            return new OrganisationServer(data.toString());
        }
    }

    /** The portal's part of logging in against the server at domain (host:port); returns the login screen. */
    public static LoginActivity logIn(String domain) throws Exception {
        FPApplication.get(RuntimeEnvironment.getApplication()).getComponent().getDataManager().clearDatabase(); // the store outlives a test here
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginActivity.LoginWebViewClient portal = login.new LoginWebViewClient();
        portal.shouldOverrideUrlLoading(login.webview, "http://" + domain
                + "/oauth/callback/success?unique_code=SAMPLE&scheme=http://&mobile_domain=" + domain);
        portal.shouldOverrideUrlLoading(login.webview, "http://" + domain + "/oauth/callback?token=sample-token");
        for (int i = 0; i < 500 && shadowOf(login).peekNextStartedActivity() == null; i++) {
            settle(1);
        }
        return login;
    }

    /** Logs in against the server at domain, walks the intro and returns the dashboard after its first download. */
    public static Activity setUp(String domain) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions); // the user allows
        ShadowLocationManager location = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        location.setLocationEnabled(true); // and has the device's location on
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Activity intro = next(logIn(domain));
        settle(50);
        Button next = find(intro.getWindow().getDecorView(), Button.class, "Next");
        for (int i = 0; i < 20 && next.getVisibility() == View.VISIBLE; i++) {
            next.performClick();
            settle(10);
        }
        find(intro.getWindow().getDecorView(), CheckBox.class, null).performClick();
        settle(50);
        // The acceptance's answer clears the store but for the login's company and user, login's audit entry with it;
        // arriving after Finish, it would clear what the dashboard's first download stores.
        for (int i = 0; i < 500 && loginAudited(); i++) {
            settle(1);
        }
        find(intro.getWindow().getDecorView(), Button.class, intro.getString(R.string.tab_name_finish)).performClick();
        Activity dashboard = next(intro);
        TextView close = null; // the link that closes the setup panel, there once the first download is done
        for (int i = 0; i < 3000 && (close == null || !close.hasOnClickListeners()); i++) {
            settle(1);
            close = find(dashboard.getWindow().getDecorView(), TextView.class,
                    dashboard.getString(R.string.slilding_layout_collapse_text));
        }
        if (close == null || !close.hasOnClickListeners()) {
            throw new IllegalStateException("the dashboard's first download did not finish");
        }
        close.performClick();
        settle(50);
        return dashboard;
    }

    /** Whether login's audit entry is stored: the terms acceptance's answer clears it with all but the login. */
    public static boolean loginAudited() {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(AuditLogs.class).findFirst() != null;
        }
    }

    /** Waits for the screen to start its next one, and starts that. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = null;
        for (int i = 0; i < 1000 && (intent == null || intent.getComponent() == null); i++) { // a system screen aside
            settle(1);
            intent = shadowOf(from).getNextStartedActivity();
        }
        if (intent == null || intent.getComponent() == null) {
            throw new IllegalStateException(from.getClass().getSimpleName() + " started no screen");
        }
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                intent).setup().get();
    }

    /** Lets the app's background work answer: rounds of 10 ms, each running what the main thread has posted. */
    public static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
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

    private static String answerProfile(HttpServer server, String companyInfo, String userInfo) {
        String domain = "127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/oauth/profile", exchange -> answer(exchange, profile(domain, companyInfo, userInfo)));
        return domain;
    }

    private static String profile(String domain, String companyInfo, String userInfo) {
        return "{\"status\":true,\"data\":{\"company_info\":{" + companyInfo + ",\"scheme\":\"http://\",\"mobile_domain\":\""
                + domain + "\"},\"user_info\":{" + userInfo + "}}}";
    }

    /** Every view of the type in view's tree, the view itself first, then its children's trees in order. */
    public static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(views(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && view.isShown()
                && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
