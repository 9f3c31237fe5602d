/*
 * Drives CollectionSearch against a loopback HTTP server after a login through PortalLogin, giving
 * it the extras a form's collection field hands on. The first test answers every request with two
 * records and waits until both are listed. It then checks that the search request named the
 * collection and item, opens one record's detail screen, and taps another record to return it to
 * the caller. The second test answers only the search path with a 401 and a message, and expects
 * that message in a snackbar.
 */
package competent.groove.feetport.ui.dynamicform.collection_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.ui.collection.CollectionDetailActivity;
import competent.groove.feetport.ui.userlogin.PortalLogin;
import competent.groove.feetport.utils.AppConstants;

/**
 * A form's collection field opens the search; the server's records are listed, one opens its detail screen,
 * and a tapped record goes back to the form.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionSearchTest {

    /**
     * Request bodies keyed by path are written on the server's threads and read on the test
     * thread, hence a concurrent map; a later request to the same path replaces the earlier body.
     */
    private final Map<String, String> received = new ConcurrentHashMap<>();

    @Test
    public void theRecordsFoundAreListedAndTheTappedOneGoesBackToTheForm() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The catch-all context answers every path, login calls included, with the same two-record
        // body, and keeps each body it receives.
        server.createContext("/", exchange -> {
            received.put(exchange.getRequestURI().getPath(), new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            PortalLogin.answer(exchange, "{\"status\":true,\"data\":[{\"outlet_name\":\"Ravi Stores\",\"city\":\"Pune\",\"id\":1},"
                    + "{\"outlet_name\":\"Meena Traders\",\"city\":\"Nashik\",\"id\":2}]}");
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\"");

            // The extras the form's collection field hands on: the collection, its item, the other fields' query.
            CollectionSearch search = Robolectric.buildActivity(CollectionSearch.class, new Intent()
                    .putExtra(AppConstants.paramKey, "outlets").putExtra(AppConstants.param1Key, "outlet_name")
                    .putExtra(AppConstants.param2Key, "[]")).setup().get();
            RecyclerView list = search.findViewById(R.id.recyclerview);
            // The answer arrives on another thread; idling the main looper between 10 ms sleeps
            // lets queued work run until both records are in the adapter, for at most about five
            // seconds.
            for (int i = 0; i < 500 && list.getAdapter().getItemCount() < 2; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // get throws if no request reached a path ending in collection/search; the body itself
            // serves as the failure message.
            String asked = received.entrySet().stream().filter(e -> e.getKey().endsWith("collection/search")).findFirst().get().getValue();
            assertTrue(asked, asked.contains("outlets") && asked.contains("outlet_name"));
            // A RecyclerView creates no child rows until it is measured and laid out, so without
            // this getChildCount would be 0.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 2000);
            assertEquals(2, list.getChildCount());
            assertEquals("Meena Traders", ((TextView) list.getChildAt(1).findViewById(R.id.text_heading)).getText().toString());

            // The second row's detail icon is expected to start CollectionDetailActivity rather
            // than return a result.
            list.getChildAt(1).findViewById(R.id.ic_detail_view).performClick();
            Intent detail = shadowOf(search).getNextStartedActivity();
            assertEquals(CollectionDetailActivity.class.getName(), detail.getComponent().getClassName());

            // Tapping the first row is expected to set RESULT_OK, put the record as JSON under
            // EXTRA_DATA, and finish the search.
            list.getChildAt(0).findViewById(R.id.lnr_layot).performClick();
            ShadowActivity shadow = shadowOf(search);
            assertEquals(Activity.RESULT_OK, shadow.getResultCode());
            assertEquals("Ravi Stores", new JSONObject(shadow.getResultIntent().getStringExtra(AppConstants.EXTRA_DATA)).getString("outlet_name"));
            assertTrue(search.isFinishing());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aRefusedSearchShowsTheServersMessage() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> PortalLogin.answer(exchange, "{\"status\":true,\"data\":[]}"));
        // HttpServer routes each request to the context with the longest matching path prefix, so
        // only the search reaches this handler and the login still gets the catch-all answer.
        server.createContext("/api/v2.0/a/collection/search", exchange -> {
            byte[] body = "{\"message\":\"Session expired\"}".getBytes(StandardCharsets.UTF_8);
            // The declared length must match the bytes written, and close ends the exchange so the
            // client receives the whole response.
            exchange.sendResponseHeaders(401, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\"");
            CollectionSearch search = Robolectric.buildActivity(CollectionSearch.class, new Intent()
                    .putExtra(AppConstants.paramKey, "outlets").putExtra(AppConstants.param1Key, "outlet_name")
                    .putExtra(AppConstants.param2Key, "[]")).setup().get();
            TextView message = null;
            // Polls the window's view tree until a snackbar's text view appears, for at most about
            // five seconds.
            for (int i = 0; i < 500 && message == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                message = search.getWindow().getDecorView().findViewById(R.id.snackbar_text);
            }
            assertEquals("Session expired", message.getText().toString());
        } finally {
            server.stop(0);
        }
    }
}
