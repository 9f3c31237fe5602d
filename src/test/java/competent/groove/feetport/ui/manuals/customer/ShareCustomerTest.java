/*
 * Drives the customer share screen end to end under Robolectric, against a local HttpServer that
 * answers the app's API paths with fixed JSON. Each test registers handlers for collection data
 * and templates, logs in through PortalLogin.setUpAnswering, opens ShareCustomer for the outlets
 * collection, and steps through its pager tabs by clicking views and idling the main looper.
 * Handlers run on the server's thread and record what they receive in a synchronized list, which
 * the test thread polls in bounded loops. shareFirstCustomer repeats the opening steps for the two
 * later tests and leaves the channel dialog open for them.
 */
package competent.groove.feetport.ui.manuals.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.manuals.model.ModelMetaData;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.ui.userlogin.PortalLogin;


/**
 * Sharing a manual with a customer, as a manual's share action opens it for a collection: the customer picked on the
 * Customers tab and the SMS channel choose the templates the server lists, and the picked template is sent from the
 * Finalise tab through a/templates/send-message.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareCustomerTest {

    @Test
    @Config(qualifiers = "h1600dp")
    public void aCustomerAndChannelListTheTemplatesAndThePickedOneIsSent() throws Exception {
        // Handlers run on the HttpServer's own thread while the test reads on the main thread, so
        // the list is synchronized. In this test entry 0 is the templates request URI and entry 1
        // is the body posted to send-message.
        List<String> requests = Collections.synchronizedList(new ArrayList<>());
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A single outlets row with key c_name, which gives the Customers tab its one row at
        // position 0.
        server.createContext("/api/v2.0/a/collection/get-data", exchange -> reply(exchange, "{\"status\":\"200\",\"data\":["
                + "{\"unq_id\":\"u1\",\"id\":\"1\",\"beat_plan_id\":\"\",\"collection_canonical_name\":\"outlets\","
                + "\"data\":[{\"key\":\"c_name\",\"value\":\"Ravi Stores\"}]}]}"));
        // HttpServer routes a request to the context with the longest matching path prefix. Posts
        // to send-message therefore reach their own handler below, and only template list requests
        // land here, with their query string recorded.
        server.createContext("/api/v2.0/a/templates", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            reply(exchange, "{\"data\":[{\"template_name\":\"Diwali offer\",\"template\":\"Greetings from {{task |Company name}}\"}]}");
        });
        // Records the raw UTF-8 request body; its data field is parsed as a JSON string at the end
        // of the test.
        server.createContext("/api/v2.0/a/templates/send-message", exchange -> {
            requests.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            reply(exchange, "{\"status\":200}");
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The first download stores the collection's form.
            PortalLogin.setUpAnswering(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\"",
                    "/assigned-forms-meta/", "[{\"form_id\":\"F1\",\"form_name\":\"Outlets\",\"canonical_name\":\"outlets\",\"fields\":[]}]");
            shadowOf(app).clearNextStartedActivities(); // what setting up started; the test goes on elsewhere

            // As a manual's share action opens it for the "outlets" collection.
            Intent intent = new Intent(app, ShareCustomer.class).putExtra(AppConstants.paramKey, "outlets")
                    .putExtra("meta_data", new ModelMetaData());
            // setup() takes the screen through create, start and resume, so its tabs exist once
            // this returns. The customer list fills only after the get-data reply is handled.
            ShareCustomer screen = Robolectric.buildActivity(ShareCustomer.class, intent).setup().get();
            RecyclerView customers = null;
            // Polls up to 500 times with 10 ms sleeps, about five seconds in all. Each pass idles
            // the main looper so callbacks posted from the network reply run, then looks the list
            // up again, since the first pager child may appear late. If the list never fills, the
            // click below fails on a null.
            for (int i = 0; i < 500 && (customers == null || customers.getAdapter() == null || customers.getAdapter().getItemCount() < 1); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                customers = screen.viewPager.getChildAt(0).findViewById(R.id.recyclerview);
            }
            shadowOf(Looper.getMainLooper()).idle();
            // The row's action icon opens the channel choice dialog, which ShadowDialog then
            // reports as the latest one shown.
            customers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ic_action).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.lnr_layout_sms).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Choosing SMS moves the pager from the Customers tab at index 0 to the Template tab
            // at index 1.
            assertEquals(1, screen.viewPager.getCurrentItem());

            // The Template tab asks for the channel's templates of the collection's form and lists them.
            RecyclerView templates = null;
            for (int i = 0; i < 500 && (templates == null || templates.getAdapter().getItemCount() < 1); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                templates = screen.findViewById(R.id.accodion_view);
            }
            // The list request carries the chosen channel as type=sms. It also carries form_id F1,
            // which belongs to the login form whose canonical_name matches the outlets collection.
            assertTrue(requests.toString(), requests.contains("/api/v2.0/a/templates?type=sms&form_id=F1"));
            // The first click expands the row in the accordion. The holder is fetched again
            // afterwards, so the title and card are read from the expanded view.
            templates.findViewHolderForAdapterPosition(0).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            View card = templates.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("Diwali offer", ((TextView) card.findViewById(R.id.sample_layout_expanded_title)).getText().toString());
            // Clicking the card picks the template and moves the pager to the Finalise tab at
            // index 2.
            card.findViewById(R.id.card_layout).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, screen.viewPager.getCurrentItem());

            // Finalise shows the template for the customer and sends it.
            String body = ((TextView) screen.findViewById(R.id.body)).getText().toString();
            // Only the fixed prefix is checked here, because with no form fields the placeholder's
            // replacement is not pinned down. The second test checks the full text.
            assertTrue(body, body.startsWith("Greetings from"));
            shadowOf(screen).clickMenuItem(R.id.save_reminder);
            // Waits, about five seconds at most, until both the templates request and the
            // send-message body are recorded and the screen is finishing after the send.
            for (int i = 0; i < 500 && (requests.size() < 2 || !screen.isFinishing()); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The posted body is a JSON object whose data field holds another JSON object as a
            // string, so it is parsed twice. Index 1 is the send body because index 0 is the
            // earlier templates URI.
            JSONObject sent = new JSONObject(new JSONObject(requests.get(1)).getString("data"));
            assertEquals("sms", sent.getString("type"));
            assertEquals("Diwali offer", sent.getString("subject"));
            // The content sent must be exactly the text the Finalise tab showed, with the
            // placeholder already filled in.
            assertEquals(body, sent.getString("content"));
            assertTrue(screen.isFinishing());
        } finally {
            server.stop(0);
        }
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void theTemplateNamesTheCustomerFromItsColumnAndSendsNoSampleFile() throws Exception {
        // Only send-message bodies are recorded in this test, so the single send body ends up at
        // index 0.
        List<String> requests = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The row holds c_code before c_name, with the distinct values R-17 and Ravi Stores, so
        // the filled text shows which column was used.
        server.createContext("/api/v2.0/a/collection/get-data", exchange -> reply(exchange, "{\"status\":\"200\",\"data\":["
                + "{\"unq_id\":\"u1\",\"id\":\"1\",\"beat_plan_id\":\"\",\"collection_canonical_name\":\"outlets\","
                + "\"data\":[{\"key\":\"c_code\",\"value\":\"R-17\"},{\"key\":\"c_name\",\"value\":\"Ravi Stores\"}]}]}"));
        server.createContext("/api/v2.0/a/templates", exchange -> reply(exchange,
                "{\"data\":[{\"template_name\":\"Diwali offer\",\"template\":\"Greetings from {{task |Company name}}\"}]}"));
        server.createContext("/api/v2.0/a/templates/send-message", exchange -> {
            requests.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            reply(exchange, "{\"status\":200}");
        });
        server.start();
        try {
            // The collection's form names the customer in its second column.
            ShareCustomer screen = shareFirstCustomer(server, "[{\"form_id\":\"F1\",\"form_name\":\"Outlets\",\"canonical_name\":\"outlets\",\"fields\":["
                    + "{\"interface_id\":\"1\",\"sub_type\":\"single_line\",\"label_name\":\"Customer Code\",\"column_name\":\"c_code\"},"
                    + "{\"interface_id\":\"1\",\"sub_type\":\"single_line\",\"label_name\":\"Customer Name\",\"column_name\":\"c_name\"}]}]");
            // shareFirstCustomer returns with the channel dialog open, so SMS is picked from it
            // here.
            ShadowDialog.getLatestDialog().findViewById(R.id.lnr_layout_sms).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView templates = null;
            // This is the same five-second poll for the templates list as in the first test.
            for (int i = 0; i < 500 && (templates == null || templates.getAdapter().getItemCount() < 1); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                templates = screen.findViewById(R.id.accodion_view);
            }
            // Expanding and then picking, as in the first test, leaves the pager on Finalise.
            templates.findViewHolderForAdapterPosition(0).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            templates.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card_layout).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // The {{task |Company name}} placeholder comes out as c_name's value, not as c_code's
            // R-17, even though c_code is the form's first column.
            assertEquals("Greetings from Ravi Stores", ((TextView) screen.findViewById(R.id.body)).getText().toString());
            shadowOf(screen).clickMenuItem(R.id.save_reminder);
            // Waits until the single send body has arrived.
            for (int i = 0; i < 500 && requests.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            JSONObject sent = new JSONObject(new JSONObject(requests.get(0)).getString("data"));
            assertEquals("Greetings from Ravi Stores", sent.getString("content"));
            // With no sample file, file_url is still sent, as an empty string; getString would
            // throw if the key were missing.
            assertEquals("", sent.getString("file_url"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void aServerErrorForTheTemplatesIsShown() throws Exception {
        // Nothing is recorded in this test; it checks only which dialogs are shown.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2.0/a/collection/get-data", exchange -> reply(exchange, "{\"status\":\"200\",\"data\":["
                + "{\"unq_id\":\"u1\",\"id\":\"1\",\"beat_plan_id\":\"\",\"collection_canonical_name\":\"outlets\","
                + "\"data\":[{\"key\":\"c_name\",\"value\":\"Ravi Stores\"}]}]}"));
        // Answers HTTP 500 with response length -1, which means no body, and closes the exchange.
        server.createContext("/api/v2.0/a/templates", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        try {
            shareFirstCustomer(server, "[{\"form_id\":\"F1\",\"form_name\":\"Outlets\",\"canonical_name\":\"outlets\",\"fields\":[]}]");
            // Kept so the poll below can tell when a newer dialog replaces it.
            Dialog channels = ShadowDialog.getLatestDialog();
            channels.findViewById(R.id.lnr_layout_sms).performClick();
            // Polls for up to about five seconds, until some dialog other than the channel dialog
            // is the latest one shown.
            for (int i = 0; i < 500 && ShadowDialog.getLatestDialog() == channels; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertNotSame(channels, ShadowDialog.getLatestDialog());
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            // The reply has no body, so the shown text is the standard reason phrase for status
            // 500.
            assertEquals("Internal Server Error", message.getText().toString());
        } finally {
            server.stop(0);
        }
    }

    /** Logs in with the given forms, opens the outlets' share screen and taps the first customer's share icon. */
    private static ShareCustomer shareFirstCustomer(HttpServer server, String forms) throws Exception {
        // Uses the same login, intent and customer wait as the first test, with only the forms
        // JSON changing per caller.
        Application app = RuntimeEnvironment.getApplication();
        PortalLogin.setUpAnswering(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                "\"id\":7,\"username\":\"asha\",\"token\":\"t\"", "/assigned-forms-meta/", forms);
        shadowOf(app).clearNextStartedActivities();
        Intent intent = new Intent(app, ShareCustomer.class).putExtra(AppConstants.paramKey, "outlets")
                .putExtra("meta_data", new ModelMetaData());
        ShareCustomer screen = Robolectric.buildActivity(ShareCustomer.class, intent).setup().get();
        RecyclerView customers = null;
        for (int i = 0; i < 500 && (customers == null || customers.getAdapter() == null || customers.getAdapter().getItemCount() < 1); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            customers = screen.viewPager.getChildAt(0).findViewById(R.id.recyclerview);
        }
        shadowOf(Looper.getMainLooper()).idle();
        customers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ic_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The channel dialog opened by the icon click is still showing when the caller gets the
        // screen.
        return screen;
    }

    /**
     * Gives a shorter name to PortalLogin.answer, which ScheduleMeetingTest calls directly.
     */
    private static void reply(com.sun.net.httpserver.HttpExchange exchange, String json) throws java.io.IOException {
        PortalLogin.answer(exchange, json);
    }
}
