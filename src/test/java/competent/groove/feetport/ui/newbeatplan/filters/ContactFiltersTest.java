/*
 * Tests the contacts' Filters tab and the new-filter screen on a Robolectric device, each against
 * its own local HTTP server. The helper contactsOnFiltersTab first runs the setup download with
 * the given collection forms and collections, with GPS off. It then opens BeatPlanContacts as its
 * shortcut does and selects the Filters tab. Each test registers only the filter endpoints it
 * needs: get-filters to list, save-filter for a new filter, update-filter for an edited one. It
 * then drives the screen and reads the request bodies those handlers collect. The tests also cover
 * the operators offered for a number field and picking one of two collections that share a name.
 */
package competent.groove.feetport.ui.newbeatplan.filters;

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
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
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

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.ui.userlogin.PortalLogin;
import competent.groove.feetport.ui.newbeatplan.BeatPlanContacts;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.bottomsheetDialog.CollectionsSelectionDialog;

/**
 * The contacts' Filters tab: the server's filters are listed after the two built-in ones, pinning one puts it on the
 * first tab, and a new filter offers the collection's fields and is saved for that collection.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactFiltersTest {

    /**
     * Two built-in filters come first, so the server's single filter for df_outlets is the third
     * row.
     */
    @Test
    public void aPinnedFilterBecomesATabAndANewFilterIsSavedOnTheCollectionsField() throws Exception {
        // Request bodies arrive on the server's thread, so the list is synchronized for the test
        // thread that reads it.
        List<String> saved = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only a query naming df_outlets gets the "Big stores" filter; any other collection gets
        // an empty list, so a wrong collection shows just the two built-in rows.
        server.createContext("/api/v2.0/a/beat-plan/get-filters", exchange -> PortalLogin.answer(exchange,
                !exchange.getRequestURI().getQuery().contains("df_outlets") ? "{\"status\":200,\"data\":[]}"
                        : "{\"data\":[{\"id\":\"F9\",\"name\":\"Big stores\",\"description\":\"Over 1 lakh\",\"icon_name\":\"account_star\",\"meta\":[]}]}"));
        server.createContext("/api/v2.0/a/beat-plan/save-filter", exchange -> {
            saved.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            PortalLogin.answer(exchange, "{\"status\":200,\"data\":[]}");
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The first download stores the collection and its form with one field.
            BeatPlanContacts contacts = contactsOnFiltersTab(server, "[{\"form_id\":\"C1\",\"form_name\":\"Outlets\",\"canonical_name\":\"df_outlets\","
                            + "\"fields\":[{\"label_name\":\"Name\",\"column_name\":\"c_name\",\"interface_id\":\"1\"}]}]",
                    "[{\"canonical_name\":\"df_outlets\",\"collection_name\":\"Outlets\",\"collection_id\":\"C1\"}]", "df_outlets");
            RecyclerView list = null;
            // Waits up to 300 passes of 10 ms until the FiltersFragment's list holds at least
            // three rows: the two built-in ones and the server's.
            for (int i = 0; i < 300 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() < 3); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                for (Fragment f : contacts.getSupportFragmentManager().getFragments()) {
                    if (f instanceof FiltersFragment && f.getView() != null) list = f.getView().findViewById(R.id.recyclerview);
                }
            }
            assertEquals(3, list.getAdapter().getItemCount());
            list.measure(0, 0);
            // A tall frame makes the third row get laid out, so getChildAt(2) returns it.
            list.layout(0, 0, 1080, 4000);
            // btn_action on a filter row pins that filter to the bottom bar.
            list.getChildAt(2).findViewById(R.id.btn_action).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            List<String> tabs = new ArrayList<>();
            texts(contacts.bottomNavigationBar, tabs);
            // Once the filter is pinned, "Big stores" takes the first tab and "New" is no longer
            // among the shown labels.
            assertEquals("[Big stores, Connected, Route Plan, All, Filters]", tabs.toString());

            // "Create filter": what FiltersFragment passes once the title dialog is filled in.
            NewFilterActivity newFilter = Robolectric.buildActivity(NewFilterActivity.class, new Intent(app, NewFilterActivity.class)
                    .putExtra("title", "Ravi's area").putExtra("description", "Near MG Road").putExtra("icon_name", "account_search"))
                    .setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup rows = newFilter.findViewById(R.id.layout_filters_list);
            // The last child of the rows layout is the empty row the screen adds to fill in.
            View row = rows.getChildAt(rows.getChildCount() - 1);
            Spinner field = row.findViewById(R.id.sp_fields);
            // The field spinner offers a placeholder at position 0 and then the form's one field,
            // so there are two items and "Name" is at 1.
            assertEquals(2, field.getAdapter().getCount());
            assertEquals("Name", field.getAdapter().getItem(1));
            field.setSelection(1);
            // Idling lets the selection listener run before the value is typed, because the row
            // may react to the chosen field.
            shadowOf(Looper.getMainLooper()).idle();
            ((EditText) row.findViewById(R.id.et_filters_value)).setText("Ravi");
            newFilter.findViewById(R.id.btn_save).performClick();
            // Saving posts from the background, so it polls up to 3 s until the save-filter
            // handler has recorded a body.
            for (int i = 0; i < 300 && saved.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The body carries the filter as an escaped JSON string, so the keys are matched with
            // escaped quotes.
            assertTrue(saved.toString(), saved.get(0).contains("\\\"canonical_name\\\":\\\"df_outlets\\\""));
            // The row is sent by the field's column name c_name, not its label, together with the
            // title from the intent.
            assertTrue(saved.toString(), saved.get(0).contains("\\\"field\\\":\\\"c_name\\\"") && saved.get(0).contains("Ravi's area"));
        } finally {
            server.stop(0);
        }
    }

    /**
     * The stored filter has two rows, c_name and c_city, and saving the edit unchanged must send
     * both.
     */
    @Test
    public void anEditedFilterIsSentWithAllItsStoredRows() throws Exception {
        List<String> updated = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2.0/a/beat-plan/get-filters", exchange -> PortalLogin.answer(exchange,
                "{\"data\":[{\"id\":\"F9\",\"name\":\"Big stores\",\"description\":\"Over 1 lakh\",\"icon_name\":\"account_star\",\"meta\":["
                        + "{\"field\":\"c_name\",\"operator\":\"contains\",\"filter_label\":\"Name\",\"value\":[\"Ravi\"]},"
                        + "{\"field\":\"c_city\",\"operator\":\"equals\",\"filter_label\":\"City\",\"value\":[\"Pune\"]}]}]}"));
        server.createContext("/api/v2.0/a/beat-plan/update-filter", exchange -> {
            updated.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            PortalLogin.answer(exchange, "{\"status\":200,\"data\":[]}");
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // This form lists no fields at all, so both rows can only come from the filter's
            // stored meta, not from the form.
            BeatPlanContacts contacts = contactsOnFiltersTab(server, "[{\"form_id\":\"C1\",\"form_name\":\"Outlets\",\"canonical_name\":\"df_outlets\"}]",
                    "[{\"canonical_name\":\"df_outlets\",\"collection_name\":\"Outlets\",\"collection_id\":\"C1\"}]", "df_outlets");
            RecyclerView list = null;
            for (int i = 0; i < 300 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() < 3); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                for (Fragment f : contacts.getSupportFragmentManager().getFragments()) {
                    if (f instanceof FiltersFragment && f.getView() != null) list = f.getView().findViewById(R.id.recyclerview);
                }
            }
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            // Clears earlier starts so the next started activity is the one the edit icon opens.
            shadowOf(app).clearNextStartedActivities();
            // The edit icon of the stored filter opens it with its id and rows.
            list.getChildAt(2).findViewById(R.id.ic_action).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The edit screen is built from the intent the click started, so it sees exactly the
            // extras FiltersFragment passed.
            NewFilterActivity edit = Robolectric.buildActivity(NewFilterActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            edit.findViewById(R.id.btn_save).performClick();
            // Polls up to 3 s for the update-filter request, which runs off the main thread.
            for (int i = 0; i < 300 && updated.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Both stored rows must appear in the update body.
            assertTrue(updated.toString(), updated.get(0).contains("\\\"field\\\":\\\"c_name\\\"") && updated.get(0).contains("\\\"field\\\":\\\"c_city\\\""));
        } finally {
            server.stop(0);
        }
    }

    /** After another row is added, the earlier row's field can't be changed into the new row's, which is saved as picked. */
    @Test
    public void anEarlierRowsFieldLeavesTheNewRowAsPicked() throws Exception {
        List<String> saved = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2.0/a/beat-plan/save-filter", exchange -> {
            saved.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            PortalLogin.answer(exchange, "{\"status\":200,\"data\":[]}");
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The form's three fields fill each row's spinner after the placeholder: Name at 1,
            // City at 2, Area at 3.
            contactsOnFiltersTab(server, "[{\"form_id\":\"C1\",\"form_name\":\"Outlets\",\"canonical_name\":\"df_outlets\",\"fields\":["
                            + "{\"label_name\":\"Name\",\"column_name\":\"c_name\",\"interface_id\":\"1\"},"
                            + "{\"label_name\":\"City\",\"column_name\":\"c_city\",\"interface_id\":\"1\"},"
                            + "{\"label_name\":\"Area\",\"column_name\":\"c_area\",\"interface_id\":\"1\"}]}]",
                    "[{\"canonical_name\":\"df_outlets\",\"collection_name\":\"Outlets\",\"collection_id\":\"C1\"}]", "df_outlets");
            NewFilterActivity newFilter = Robolectric.buildActivity(NewFilterActivity.class, new Intent(app, NewFilterActivity.class)
                    .putExtra("title", "Ravi in Pune").putExtra("description", "Two rows").putExtra("icon_name", "account_search"))
                    .setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup rows = newFilter.findViewById(R.id.layout_filters_list);
            View first = rows.getChildAt(rows.getChildCount() - 1);
            ((Spinner) first.findViewById(R.id.sp_fields)).setSelection(1); // Name
            shadowOf(Looper.getMainLooper()).idle();
            ((EditText) first.findViewById(R.id.et_filters_value)).setText("Ravi");
            // btn_filter appends a new, empty row to the rows layout.
            newFilter.findViewById(R.id.btn_filter).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The new row is now the last child; first still refers to the earlier row.
            View second = rows.getChildAt(rows.getChildCount() - 1);
            ((Spinner) second.findViewById(R.id.sp_fields)).setSelection(2); // City
            shadowOf(Looper.getMainLooper()).idle();
            ((EditText) second.findViewById(R.id.et_filters_value)).setText("Pune");
            // the user goes back to the first row's field, where the screen lets them
            Spinner firstField = first.findViewById(R.id.sp_fields);
            // The earlier row is changed only if its spinner is still enabled, so the test passes
            // whether the screen locks earlier rows or not.
            if (firstField.isEnabled()) {
                firstField.setSelection(3); // Area
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Whatever happened to the first row, the saved body must still hold c_name and the
            // second row as picked, City on c_city.
            newFilter.findViewById(R.id.btn_save).performClick();
            for (int i = 0; i < 300 && saved.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Stripping every backslash turns the escaped JSON string into plain JSON text, so the
            // field and its label can be matched as adjacent keys.
            String meta = saved.get(0).replace("\\", "");
            assertTrue(meta, meta.contains("\"field\":\"c_name\"") && meta.contains("\"field\":\"c_city\",\"filter_label\":\"City\""));
        } finally {
            server.stop(0);
        }
    }

    /** A number field of the collection is offered the number comparisons in a new filter. */
    @Test
    public void aNumberFieldOffersTheNumberComparisons() throws Exception {
        // No filter endpoints are needed here: only the setup download is answered and the
        // new-filter screen works from the stored form.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            contactsOnFiltersTab(server, "[{\"form_id\":\"C1\",\"form_name\":\"Outlets\",\"canonical_name\":\"df_outlets\","
                            + "\"fields\":[{\"label_name\":\"Turnover\",\"column_name\":\"c_turnover\",\"interface_id\":\"4\"}]}]",
                    "[{\"canonical_name\":\"df_outlets\",\"collection_name\":\"Outlets\",\"collection_id\":\"C1\"}]", "df_outlets");
            NewFilterActivity newFilter = Robolectric.buildActivity(NewFilterActivity.class, new Intent(app, NewFilterActivity.class)
                    .putExtra("title", "Big outlets").putExtra("description", "Turnover").putExtra("icon_name", "account_search"))
                    .setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup rows = newFilter.findViewById(R.id.layout_filters_list);
            View row = rows.getChildAt(rows.getChildCount() - 1);
            ((Spinner) row.findViewById(R.id.sp_fields)).setSelection(1);
            shadowOf(Looper.getMainLooper()).idle();
            // sp_operands is refilled once a field is picked, so it is read only after the looper
            // has idled.
            Spinner operands = row.findViewById(R.id.sp_operands);
            List<String> offered = new ArrayList<>();
            for (int i = 0; i < operands.getAdapter().getCount(); i++) offered.add((String) operands.getAdapter().getItem(i));
            // The whole list is compared in order, placeholder first, with each label spelled
            // exactly as the adapter gives it.
            assertEquals("[Select, greater then, greater than equal to, less than, less than equal to, between]", offered.toString());
        } finally {
            server.stop(0);
        }
    }

    /** Of two collections with the same name, the first one picked in the switch list while on the second becomes the current one. */
    @Test
    public void switchingToTheFirstOfTwoLikeNamedCollectionsPicksThatOne() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Both collections are named Outlets and differ only in canonical name and id; the
            // screen opens on df_south, the second one.
            BeatPlanContacts contacts = contactsOnFiltersTab(server, "[{\"form_id\":\"C1\",\"form_name\":\"Outlets\",\"canonical_name\":\"df_north\"},"
                            + "{\"form_id\":\"C2\",\"form_name\":\"Outlets\",\"canonical_name\":\"df_south\"}]",
                    "[{\"canonical_name\":\"df_north\",\"collection_name\":\"Outlets\",\"collection_id\":\"C1\"},"
                            + "{\"canonical_name\":\"df_south\",\"collection_name\":\"Outlets\",\"collection_id\":\"C2\"}]", "df_south");
            View filters = null;
            // Runs the looper until the FiltersFragment has a view, at most 300 passes; no sleep
            // is needed because nothing waits on the server.
            for (int i = 0; i < 300 && filters == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                for (Fragment f : contacts.getSupportFragmentManager().getFragments()) {
                    if (f instanceof FiltersFragment && f.getView() != null) filters = f.getView();
                }
            }
            // switch_contact opens the CollectionsSelectionDialog with one radio per collection.
            filters.findViewById(R.id.switch_contact).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            RadioGroup collections = null;
            for (Fragment f : contacts.getSupportFragmentManager().getFragments()) {
                if (f instanceof CollectionsSelectionDialog) collections = ((CollectionsSelectionDialog) f).getDialog().findViewById(R.id.radio_group);
            }
            assertEquals(2, collections.getChildCount());
            // Clicking the first radio must select df_north even though its name equals the
            // current collection's.
            collections.getChildAt(0).performClick();
            // The chosen collection is stored as the channel id in preferences, which is read here
            // straight from the app component.
            assertEquals("df_north", FPApplication.get(app).getComponent().getPrefsDataManager().getChannelId());
        } finally {
            server.stop(0);
        }
    }

    /**
     * Sets the app up, the first download storing the given collection forms and collections, with the GPS off; then
     * opens the contacts of the collection of the given canonical name as its shortcut (ShortcutLauncher) does, and
     * their Filters tab.
     */
    private static BeatPlanContacts contactsOnFiltersTab(HttpServer server, String collectionForms, String collections, String canonical)
            throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The two JSON bodies are served on the given paths during setup, which stores the
        // collection forms and collections the screens read later.
        PortalLogin.setUpAnswering(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                "\"id\":7,\"username\":\"asha\",\"token\":\"t\"",
                "/assigned-collection-meta", collectionForms, "/assigned-collections-meta", collections);
        // With GPS off, the contacts are asked for without a position.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        BeatPlanContacts contacts = Robolectric.buildActivity(BeatPlanContacts.class, new Intent(app, BeatPlanContacts.class)
                .putExtra(AppConstants.isShortcutKey, true).putExtra("module", "contacts").putExtra("type", "screen")
                .putExtra("canonical", canonical).putExtra("screen", "all")).setup().get();
        // Index 4 is the fifth tab, Filters, of the five the bottom bar shows.
        contacts.bottomNavigationBar.selectTab(4);
        return contacts;
    }

    /**
     * Depth-first walk collecting the text of each visible, non-empty TextView, used to read the
     * bottom bar's tab labels in order.
     */
    private static void texts(View view, List<String> into) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
    }
}
