package competent.groove.feetport.ui.homeBuilder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.ArrayList;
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
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The first download stores the collection and its form, with one text field.
            String fields = "[{\"label_name\":\"Name\",\"column_name\":\"c_name\",\"interface_id\":\"1\",\"sub_type\":\"single_line\",\"is_visible\":\"true\"}]";
            PortalLogin.setUpAnswering(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\","
                    + "\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\"",
                    "/assigned-collection-meta", "[{\"form_id\":\"C1\",\"form_name\":\"Outlets\",\"canonical_name\":\"df_outlets\",\"fields\":" + fields + "}]",
                    "/assigned-collections-meta", "[{\"canonical_name\":\"df_outlets\",\"collection_name\":\"Outlets\",\"collection_id\":\"C1\","
                            + "\"collection_shortcode\":\"OUT\",\"fields\":" + fields + "}]");
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
            shadowOf(app).clearNextStartedActivities(); // what setting up started

            // The collection's contacts shortcut (ShortcutLauncher); the user taps the add button.
            ActivityController<BeatPlanContacts> contactsScreen = Robolectric.buildActivity(BeatPlanContacts.class, new Intent(app, BeatPlanContacts.class)
                    .putExtra(AppConstants.isShortcutKey, true).putExtra("module", "contacts").putExtra("type", "screen")
                    .putExtra("canonical", "df_outlets").putExtra("screen", "all")).setup();
            BeatPlanContacts contacts = contactsScreen.get();
            shadowOf(Looper.getMainLooper()).idle();
            contacts.findViewById(R.id.fab_Add).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent opened = shadowOf(app).getNextStartedActivity();
            while (opened != null && !FormDataActivity.class.getName().equals(opened.getComponent().getClassName())) {
                opened = shadowOf(app).getNextStartedActivity();
            }
            FormDataActivity screen = Robolectric.buildActivity(FormDataActivity.class, opened).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3)); // the form loads 2 s after it opens
            for (int i = 0; i < 100; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // its onDestroy clears the static add flag, which would else open a later contacts screen on its New tab
            contactsScreen.pause().stop().destroy();
            List<String> shown = new ArrayList<>();
            texts(screen.findViewById(R.id.framelayout), shown);
            assertEquals("Add Contact", screen.getSupportActionBar().getTitle().toString());
            assertEquals("[Name]", shown.toString());
        } finally {
            server.stop(0);
        }
    }

    /** The hints of the form's input fields that the user sees. */
    private static void texts(View view, List<String> into) {
        if (view instanceof TextInputLayout && view.isShown()) {
            into.add(String.valueOf(((TextInputLayout) view).getHint()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
    }
}
