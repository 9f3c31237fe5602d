/*
 * Drives the collection-contacts shortcut end to end on a Robolectric device against a local HTTP
 * server. The server answers the setup download with one collection whose form names c_email as
 * its email field. It then answers the list request with one contact, but only for the request at
 * offset "0". The test opens BeatPlanContacts as the shortcut does and polls until the All tab's
 * list holds a row. It then checks the tab labels, the title and the request body, opens the
 * contact's call sheet and follows its email action to the started mail intent.
 */
package competent.groove.feetport.ui.newbeatplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.newbeatplan.all.AllFragment;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.bottomsheetDialog.ContactCall;
import competent.groove.feetport.ui.userlogin.PortalLogin;

/**
 * The contacts shortcut of a collection: the two configurable tabs carry their names from the first open, the All tab
 * asks the server for the collection's contacts and lists them, and a contact's email action mails that contact.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsBrowseTest {

    @Test
    public void theAllTabListsTheCollectionsContactsAndMailsOne() throws Exception {
        // The server's handler runs on its own thread while the test reads on the main thread, so
        // the list of request bodies is synchronized.
        List<String> posted = Collections.synchronizedList(new ArrayList<>());
        // Port 0 lets the system pick a free port, and setUpAnswering points the app at whichever
        // port the server got.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2.0/a/beat-plan/get-data", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            posted.add(body);
            // The request's JSON travels as an escaped string inside the body, hence the escaped
            // quotes; any page but offset "0" gets an empty array, so paging ends after one
            // contact.
            PortalLogin.answer(exchange, !body.contains("\\\"offset\\\":\\\"0\\\"") ? "{\"data\":\"[]\"}" // a later page: no more
                    : "{\"data\":\"[{\\\"id\\\":\\\"55\\\",\\\"data\\\":[{\\\"key\\\":\\\"c_name\\\",\\\"value\\\":\\\"Ravi Stores\\\"},"
                    + "{\\\"key\\\":\\\"c_email\\\",\\\"value\\\":\\\"ravi@stores.in\\\"}]}]\"}");
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The first download stores the collection and its form, whose email column is c_email.
            PortalLogin.setUpAnswering(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\"",
                    "/assigned-collection-meta", "[{\"form_id\":\"C1\",\"form_name\":\"Outlets\",\"canonical_name\":\"df_outlets\",\"email_fields\":[\"c_email\"]}]",
                    "/assigned-collections-meta", "[{\"canonical_name\":\"df_outlets\",\"collection_name\":\"Outlets\",\"collection_id\":\"C1\"}]");
            // The device's GPS is off, so the list is asked for without a position.
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
            // Clearing the started-activity queue leaves only activities started from here on, so
            // the mail intent read at the end is the email action's.
            shadowOf(app).clearNextStartedActivities(); // what setting up started

            // What a dashboard shortcut to the collection's contacts passes (ShortcutLauncher).
            Intent intent = new Intent(app, BeatPlanContacts.class).putExtra(AppConstants.isShortcutKey, true)
                    .putExtra("module", "contacts").putExtra("type", "screen").putExtra("canonical", "df_outlets")
                    .putExtra("screen", "all");
            BeatPlanContacts screen = Robolectric.buildActivity(BeatPlanContacts.class, intent).setup().get();
            RecyclerView list = null;
            // It polls up to 3000 times at 10 ms, about 30 s, until the AllFragment's list has an
            // adapter with at least one item; each pass sleeps so the server and background work
            // can answer, then runs the main looper's queued posts.
            for (int i = 0; i < 3000 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                    // The fragment may exist before its view, so its list is looked up only once
                    // getView is non-null, and again on each pass until it fills.
                    if (f instanceof AllFragment && f.getView() != null) list = f.getView().findViewById(R.id.recyclerview);
                }
            }

            List<String> tabs = new ArrayList<>();
            texts(screen.bottomNavigationBar, tabs);
            // A shortcut's first open gives the two configurable tabs their names, Connected and
            // New, ahead of the fixed ones.
            assertEquals("[Connected, New, Route Plan, All, Filters]", tabs.toString());
            assertEquals("Outlets", screen.getSupportActionBar().getTitle().toString());
            // Only the last request is checked, since earlier ones can be from setup; the message
            // prints every body if it fails.
            assertTrue(posted.toString(), posted.get(posted.size() - 1).contains("\\\"canonical_name\\\":\\\"df_outlets\\\""));
            assertEquals(1, list.getAdapter().getItemCount());
            // Robolectric draws nothing by itself, so the list is measured and laid out at a
            // phone-sized frame, which makes getChildAt(0) return a bound row.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            list.getChildAt(0).findViewById(R.id.btn_contacts).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            View sheet = null;
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // The ContactCall sheet shows as a dialog, so its views are searched in the dialog
                // window's decor view, not the activity's.
                if (f instanceof ContactCall) sheet = ((ContactCall) f).getDialog().getWindow().getDecorView();
            }
            assertEquals("ravi@stores.in", ((TextView) sheet.findViewById(R.id.text_email_address)).getText().toString());
            sheet.findViewById(R.id.lnr_layout_email).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // Butterknife takes the next click only after this frame
            // getNextStartedActivity returns null if the email action started nothing, and the
            // next line would then throw.
            Intent mail = shadowOf(app).getNextStartedActivity();
            assertTrue(String.valueOf(mail), String.valueOf(mail.getData()).contains("ravi@stores.in"));
        } finally {
            // stop(0) closes the server at once, without waiting for open exchanges, and it runs
            // even when an assertion fails.
            server.stop(0);
        }
    }

    /**
     * Walks the view tree depth first and collects the text of each visible, non-empty TextView in
     * on-screen order; a TextView never reaches the ViewGroup branch, and hidden or empty labels
     * are skipped so only shown tab titles count.
     */
    private static void texts(View view, List<String> into) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
    }
}
