package competent.groove.feetport.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.prefs.PrefsStore;

/**
 * The first download after login: the dashboard, with setup not yet done, runs the presenter's chain against the
 * server; the assigned form and its fields are stored where the app reads them, and the screen shows setup complete.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSetupDownloadTest {

    /** The lists the chain reads; every other step reads an object with a "data" array. */
    private static final String[] LISTS = {"/assigned-collection-meta", "/tax", "/assigned-collections-meta",
            "/assigned-topic-list"};

    @Test
    public void firstDownloadStoresTheFormAndFinishesSetup() throws Exception {
        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(path);
            String body = "{\"status\":true,\"data\":[]}";
            if (path.contains("/assigned-forms-meta")) {
                body = "[{\"form_id\":\"F1\",\"form_name\":\"Visit\",\"fields\":[{\"interface_id\":\"1\","
                        + "\"sub_type\":\"single_line\",\"label_name\":\"Name\",\"column_name\":\"c_name\"}],"
                        + "\"form_settings\":[{\"general\":{\"is_task_priority\":\"true\"}}]}]";
            }
            for (String list : LISTS) {
                if (path.endsWith(list)) body = "[]";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
            dataManager.clearDatabase(); // a fresh login: nothing other tests in this process stored
            dataManager.importCompanyAndUser(new JsonParser().parse("{\"status\":true,\"data\":{"
                    + "\"company_info\":{\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\","
                    + "\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"},"
                    + "\"user_info\":{\"id\":7,\"username\":\"asha\",\"email\":\"a@b.c\",\"token\":\"t\"}}}").getAsJsonObject());
            new PrefsStore(app, app.getSharedPreferences("feetport_fixed_prefs", Context.MODE_PRIVATE)).edit()
                    .putString("base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
            FPApplication.get(app).getComponent().getPrefsDataManager().setAlertEnabled(false); // setup not done yet
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

            DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
            for (int i = 0; i < 1000 && dashboard.progress.getVisibility() == View.VISIBLE; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }

            // the forms come first and the beat plans, the chain's last step, after them
            int forms = asked.indexOf("/api/v2.0/a/assigned-forms-meta/");
            assertTrue(asked.toString(), forms >= 0 && forms < asked.indexOf("/api/v2.0/a/assigned-beat-plan"));
            FormsMetaData form = dataManager.getFormsMetaDataByName("F1");
            assertNotNull(form);
            assertEquals("Visit", form.getForm_name());
            assertEquals(1, form.getFields().size());
            assertEquals("Name", form.getFields().get(0).getLabel_name());
            assertEquals(View.GONE, dashboard.progress.getVisibility());
            assertEquals("Set Up Complete", dashboard.text_title.getText().toString());
        } finally {
            server.stop(0);
        }
    }
}
