/*
 * Drives the add-contact flow end to end against a local HTTP server on a free port.
 * openContactForm feeds the server to PortalLogin.setUpAnswering with a one-field form for the
 * df_outlets collection and sets the GPS provider on or off. It then opens BeatPlanContacts as a
 * contacts shortcut, taps the add button, finds the FormDataActivity intent among the started
 * activities and builds that screen. The first test reads the title and the visible field hints.
 * The second fills the field, submits, and feeds GPS fixes until the server records an item
 * request, then reads the latitude and longitude from the nested JSON it sent.
 */
package competent.groove.feetport.ui.homeBuilder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.newbeatplan.BeatPlanContacts;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.ui.userlogin.PortalLogin;

/**
 * Adding a contact from a collection's contacts: the add button creates the new contact's task and opens the contact
 * form on it, showing the collection's fields to fill in.
 */
@RunWith(RobolectricTestRunner.class)
public class AddContactTest {

    @Test
    public void theAddButtonOpensTheCollectionsContactForm() throws Exception {
        // Port 0 lets the system pick a free port. No context is added here, so the server answers
        // only what setUpAnswering adds to it.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        try {
            // With false, the GPS provider is disabled before the form opens.
            FormDataActivity screen = openContactForm(server, false);
            List<String> shown = new ArrayList<>();
            // texts collects hints only from TextInputLayouts that are shown. "[Name]" therefore
            // means the single field in the downloaded form is the only visible input.
            texts(screen.findViewById(R.id.framelayout), shown);
            assertEquals("Add Contact", screen.getSupportActionBar().getTitle().toString());
            assertEquals("[Name]", shown.toString());
        } finally {
            server.stop(0);
        }
    }

    /** A contact submitted with the device's GPS on goes to the server with where the device is. */
    @Test
    public void aSubmittedContactIsSentWithTheDevicesLocation() throws Exception {
        // The handler runs on the server's threads while the test thread polls and reads, so the
        // list is synchronized.
        List<String> sent = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2.0/a/collection/item", exchange -> {
            // The context matches every path under this prefix. The endsWith check records only
            // bodies sent to the item path itself, but every request gets the same answer carrying
            // id 9.
            if (exchange.getRequestURI().getPath().endsWith("/item")) sent.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            PortalLogin.answer(exchange, "{\"status\":200,\"data\":{\"id\":\"9\",\"unq_id\":\"u9\"}}");
        });
        server.start();
        try {
            FormDataActivity screen = openContactForm(server, true);
            firstEditText(screen.findViewById(R.id.framelayout)).setText("Ravi Stores");
            screen.findViewById(R.id.btn_submits).performClick();
            // The device's GPS finds where it is.
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(12.5);
            here.setLongitude(77.25);
            // Up to 300 passes of about 10 ms each, so roughly 3 s. Each pass stamps the fix with
            // the current time so it counts as fresh, posts it through the shadow LocationManager,
            // and idles the main looper so the app can react. The loop stops once a body has
            // arrived. If none does, sent.get(0) throws.
            for (int i = 0; i < 300 && sent.isEmpty(); i++) {
                here.setTime(System.currentTimeMillis());
                shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Two parses are needed because the outer body's "data" is a JSON string whose own
            // text holds the "meta" object. The expected coordinates are JSON strings, not
            // numbers, and meta's text serves as the failure message.
            JsonObject meta = new JsonParser().parse(new JsonParser().parse(sent.get(0)).getAsJsonObject().get("data").getAsString())
                    .getAsJsonObject().getAsJsonObject("meta");
            assertEquals(meta.toString(), new JsonPrimitive("12.5"), meta.get("latitude"));
            assertEquals(meta.toString(), new JsonPrimitive("77.25"), meta.get("longitude"));
        } finally {
            server.stop(0);
        }
    }

    /** The contact form the add button of the collection's contacts opens, with the device's GPS on or off. */
    private static FormDataActivity openContactForm(HttpServer server, boolean gps) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The first download stores the collection and its form, with one text field.
        String fields = "[{\"label_name\":\"Name\",\"column_name\":\"c_name\",\"interface_id\":\"1\",\"sub_type\":\"single_line\",\"is_visible\":\"true\"}]";
        // The arguments are the company fields, the user fields, then path and answer pairs. Both
        // meta paths carry the same fields array, and their canonical name df_outlets matches the
        // "canonical" extra given to the contacts screen below.
        PortalLogin.setUpAnswering(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\","
                + "\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                "\"id\":7,\"username\":\"asha\",\"token\":\"t\"",
                "/assigned-collection-meta", "[{\"form_id\":\"C1\",\"form_name\":\"Outlets\",\"canonical_name\":\"df_outlets\",\"fields\":" + fields + "}]",
                "/assigned-collections-meta", "[{\"canonical_name\":\"df_outlets\",\"collection_name\":\"Outlets\",\"collection_id\":\"C1\","
                        + "\"collection_shortcode\":\"OUT\",\"fields\":" + fields + "}]");
        // This is set on the application's LocationManager before any screen opens, so the form
        // sees the chosen GPS state from the start.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        // Clearing here means the search below sees only activities started by the add button.
        shadowOf(app).clearNextStartedActivities(); // what setting up started

        // The collection's contacts shortcut (ShortcutLauncher); the user taps the add button.
        ActivityController<BeatPlanContacts> contactsScreen = Robolectric.buildActivity(BeatPlanContacts.class, new Intent(app, BeatPlanContacts.class)
                .putExtra(AppConstants.isShortcutKey, true).putExtra("module", "contacts").putExtra("type", "screen")
                .putExtra("canonical", "df_outlets").putExtra("screen", "all")).setup();
        BeatPlanContacts contacts = contactsScreen.get();
        // The idle lets the contacts screen finish its posted start-up work before the button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        contacts.findViewById(R.id.fab_Add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        // Skips any other started intents until one names FormDataActivity. If none does, opened
        // ends as null and the screen is built from a null intent.
        while (opened != null && !FormDataActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(app).getNextStartedActivity();
        }
        FormDataActivity screen = Robolectric.buildActivity(FormDataActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3)); // the form loads 2 s after it opens
        // A further 100 passes of 10 ms of real time let background work post its results, and
        // each idle runs them on the main thread.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // its onDestroy clears the static add flag, which would else open a later contacts screen on its New tab
        contactsScreen.pause().stop().destroy();
        return screen;
    }

    /**
     * Searches depth-first, visiting children in order, and returns the first EditText found. A
     * view that is neither an EditText nor a ViewGroup fails the loop condition and yields null.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The hints of the form's input fields that the user sees. */
    private static void texts(View view, List<String> into) {
        // The search stops descending at a TextInputLayout. isShown also requires every ancestor
        // to be visible, and String.valueOf turns a missing hint into "null".
        if (view instanceof TextInputLayout && view.isShown()) {
            into.add(String.valueOf(((TextInputLayout) view).getHint()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
    }
}
