package competent.groove.feetport.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.ui.userlogin.PortalLogin;

/**
 * The first download after login: the dashboard that the intro opens, with setup not yet done, runs the presenter's
 * chain against the server; the assigned form and its fields are stored where the app reads them, and the screen shows setup complete.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSetupDownloadTest {

    /** The lists the chain reads; every other step reads an object with a "data" array. */
    @Test
    public void firstDownloadStoresTheFormAndFinishesSetup() throws Exception {
        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(path);
            String body = PortalLogin.emptyAnswer(path);
            if (path.contains("/assigned-forms-meta")) {
                body = "[{\"form_id\":\"F1\",\"form_name\":\"Visit\",\"fields\":[{\"interface_id\":\"1\","
                        + "\"sub_type\":\"single_line\",\"label_name\":\"Name\",\"column_name\":\"c_name\"}],"
                        + "\"form_settings\":[{\"general\":{\"is_task_priority\":\"true\"}}]}]";
            }
            PortalLogin.answer(exchange, body);
        });
        server.start();
        try {
            DashBoardActivity dashboard = (DashBoardActivity) PortalLogin.setUp(server,
                    "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\","
                            + "\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                    "\"id\":7,\"username\":\"asha\",\"email\":\"a@b.c\",\"token\":\"t\"");
            DataManager dataManager = FPApplication.get(RuntimeEnvironment.getApplication()).getComponent().getDataManager();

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
