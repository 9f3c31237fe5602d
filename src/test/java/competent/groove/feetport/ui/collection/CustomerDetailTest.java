/*
 * Robolectric tests that drive CustomerDetailActivity against a local HttpServer on a free
 * loopback port, which answers the screen's calls with fixed JSON. Every test first sets up a
 * logged-in company through PortalLogin.setUpAnswering, passing it the server and path/answer
 * pairs for the first download. The screen is then opened either through the contacts browser or
 * directly from an Intent carrying a BeatPlanItem. Each test waits in bounded loops that settle
 * the main looper, switches tabs on bottomNavigationBar, and reads the visible texts of a tab's
 * RecyclerView through texts(). Handlers run on the server's threads, so what they record goes
 * into synchronized lists that the test thread reads, and each server is stopped in a finally
 * block.
 */
package competent.groove.feetport.ui.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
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
import java.util.HashMap;
import java.util.List;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.ui.newbeatplan.model.DataModel;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.collection.fragments.CustomerInfoFragment;
import competent.groove.feetport.ui.collection.fragments.CustomerReminderFragment;
import competent.groove.feetport.ui.collection.fragments.CustomerTaskFragment;
import competent.groove.feetport.ui.collection.fragments.OtherFragment;
import competent.groove.feetport.ui.dynamicform.TaskFormFixture;
import competent.groove.feetport.ui.newTask.CustomerTask;
import competent.groove.feetport.ui.newbeatplan.BeatPlanContacts;
import competent.groove.feetport.ui.newbeatplan.all.AllFragment;
import competent.groove.feetport.ui.userlogin.PortalLogin;
import competent.groove.feetport.utils.AppConstants;

/**
 * A customer opened from the contact list: the info tab shows the fields the server returns for that customer,
 * and the tasks tab lists the customer's task, titled by the form's first priority column. A customer opened from a
 * beat plan, without its contact row, shows its own fields on the info tab; tasks that arrive after an empty answer
 * replace the tasks tab's empty state. A reminder deleted on the customer's Reminders tab is deleted on the server too.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerDetailTest {

    @Test
    public void theInfoTabShowsTheCustomerAndTheTasksTabItsTask() throws Exception {
        // Collects the query string of each get-item-data call, and posted collects each tasks
        // request body. Both are synchronized because handlers write from server threads while the
        // test thread reads.
        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        List<String> posted = Collections.synchronizedList(new ArrayList<>());
        // Port 0 lets the system pick a free port, and backlog 0 takes the system default; the
        // server object itself is handed to PortalLogin.setUpAnswering.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The data field is itself a JSON string, escaped twice, holding one row with id 55 and
        // c_name "Ravi Stores": the contact the All tab lists.
        server.createContext("/api/v2.0/a/beat-plan/get-data", exchange -> PortalLogin.answer(exchange, "{\"data\":\"[{\\\"id\\\":\\\"55\\\","
                + "\\\"data\\\":[{\\\"key\\\":\\\"c_name\\\",\\\"value\\\":\\\"Ravi Stores\\\"}]}]\"}"));
        // Records the query so the item id and collection can be checked later, then returns two
        // full_items, Name and Address, whose col_value texts become the Info tab's subtitles.
        server.createContext("/api/v2.0/a/beat-plan/get-item-data", exchange -> {
            asked.add(exchange.getRequestURI().getQuery());
            PortalLogin.answer(exchange, "{\"status\":200,\"data\":{\"id\":\"55\",\"full_items\":["
                    + "{\"col_value\":\"Ravi Stores\",\"icon_name\":\"name\",\"interface_id\":1,\"label_name\":\"Name\",\"sub_type\":\"\"},"
                    + "{\"col_value\":\"MG Road\",\"icon_name\":\"address\",\"interface_id\":1,\"label_name\":\"Address\",\"sub_type\":\"\"}]}}");
        });
        // Records the posted body and answers one territory group holding task 21 of form F1. Its
        // c_name value is the expected task title, because F1's priority field is c_name.
        server.createContext("/api/v2.0/a/customer/tasks", exchange -> {
            posted.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            PortalLogin.answer(exchange, "{\"data\":[{\"territory\":\"NORTH\",\"form_id\":\"F1\",\"tasks\":{\"data\":[{\"id\":21,"
                    + "\"unq_id\":\"t21\",\"form_id\":\"F1\",\"territory\":\"NORTH\",\"state\":1,\"stage\":2,\"created_by\":\"3\","
                    + "\"created_by_type\":\"W\",\"assign_date\":\"2026-12-14T09:00:00.000Z\","
                    + "\"data\":[{\"key\":\"c_name\",\"value\":\"Stock check at Ravi Stores\"}]}]}}]}");
        });
        // Started before setUpAnswering so that the first download can reach it.
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The first download stores the task form, titled by its c_name column, and the customers collection
            // with its form.
            PortalLogin.setUpAnswering(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\","
                    + "\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\"",
                    "/assigned-forms-meta/", "[{\"form_id\":\"F1\",\"form_name\":\"Outlet visit\",\"canonical_name\":\"outlet_visit\","
                            + "\"form_shortcode\":\"OV\",\"address_fields\":[],\"phone_fields\":[],\"priority_fields\":[{\"col\":\"c_name\"}]}]",
                    "/assigned-collection-meta", "[{\"form_id\":\"C1\",\"form_name\":\"Customers\",\"canonical_name\":\"df_customers\"}]",
                    "/assigned-collections-meta", "[{\"canonical_name\":\"df_customers\",\"collection_name\":\"Customers\",\"collection_id\":\"C1\"}]");
            // The device's GPS is off, so the contacts are asked for without a position.
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);

            // The dashboard's contacts module lists the collections; a tap on one opens its contacts on the All tab.
            BeatPlanContacts browser = CustomerTask.contacts();
            // The list stays null until an AllFragment with a view exists. Polling stops once its
            // adapter has at least one row, or after 3000 settles; after that, a list that is
            // still null fails with a NullPointerException below.
            RecyclerView list = null;
            for (int i = 0; i < 3000 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
                PortalLogin.settle(1);
                for (Fragment f : browser.getSupportFragmentManager().getFragments()) {
                    if (f instanceof AllFragment && f.getView() != null) list = f.getView().findViewById(R.id.recyclerview);
                }
            }
            // A RecyclerView creates child views only when it is laid out, so it is measured and
            // laid out at 1080x1920 before getChildAt(0) is read.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            list.getChildAt(0).findViewById(R.id.cardview1).performClick(); // the contact's card opens its detail view
            // The activity that the tap started is cast, so any other screen would fail with a
            // ClassCastException.
            CustomerDetailActivity screen = (CustomerDetailActivity) PortalLogin.next(browser);
            // The customer's detail arrives, and with it the tabs, which open on Others.
            for (int i = 0; i < 300 && screen.getSupportFragmentManager().getFragments().isEmpty(); i++) PortalLogin.settle(1);

            // Tab indices follow the bar's order: 2 is Info and 3 is Tasks.
            screen.bottomNavigationBar.selectTab(2); // Info
            // Runs the queued main-thread work, including the fragment transaction the tab change
            // posts, so the Info fragment has its view.
            shadowOf(Looper.getMainLooper()).idle();
            // texts() sorts its result, so "MG Road" comes before "Ravi Stores" even though the
            // server lists Name first.
            assertEquals("[MG Road, Ravi Stores]", texts(screen, CustomerInfoFragment.class, R.id.text_sub_title).toString());

            screen.bottomNavigationBar.selectTab(3); // Tasks
            List<String> titles = new ArrayList<>();
            // Up to 300 rounds of about 10 ms each; the sleep gives the background network reply
            // time to land before the looper is idled and the titles are read again.
            for (int i = 0; i < 300 && titles.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                titles = texts(screen, CustomerTaskFragment.class, R.id.priority1);
            }
            assertEquals("[Stock check at Ravi Stores]", titles.toString());
            // The query itself is the failure message. It must name the customers collection and
            // item 55, the id from the contact row.
            assertTrue(asked.get(0), asked.get(0).contains("col_code=customers") && asked.get(0).contains("item_id=55"));
            // The tasks request body must carry the collection's canonical name and the item id.
            assertTrue(posted.get(0), posted.get(0).contains("df_customers") && posted.get(0).contains("55"));
        } finally {
            // A delay of 0 stops at once, without waiting for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void aTapOnAnAttachmentNoAppOpensLeavesTheInfoTab() throws Exception {
        // No context is added here; the get-item-data answer is passed to setUpAnswering as a
        // path/answer pair instead.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The customer's detail has an attachment field whose value names a file without a scheme.
            PortalLogin.setUpAnswering(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\","
                    + "\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\"",
                    "/get-item-data", "{\"status\":200,\"data\":{\"id\":\"55\",\"full_items\":[{\"col_value\":\"report.pdf\","
                            + "\"icon_name\":\"file\",\"interface_id\":89,\"label_name\":\"Visit report\",\"sub_type\":\"\"}]}}");
            // statusText holds the item id 55 and customerId the collection's canonical name, the
            // same values the server fixtures use. priorityOne carries the display name.
            BeatPlanItem customer = new BeatPlanItem();
            customer.setStatusText("55");
            customer.setCustomerId("df_customers");
            customer.setPriorityOne("Ravi Stores");
            // The contact row is serialized with Gson into the "data" extra, next to the
            // BeatPlanItem under AppConstants.paramKey.
            DataModel row = new DataModel();
            row.setId("55");
            row.setCol1("Ravi Stores");
            Intent intent = new Intent(app, CustomerDetailActivity.class)
                    .putExtra(AppConstants.paramKey, customer).putExtra("data", new Gson().toJson(row));
            // setup() runs the activity through create, start and resume.
            CustomerDetailActivity screen = Robolectric.buildActivity(CustomerDetailActivity.class, intent).setup().get();
            // A selected position below 0 means the bottom bar has no selected tab yet, so the
            // test settles until the tabs exist, up to 300 times.
            for (int i = 0; i < 300 && screen.bottomNavigationBar.getCurrentSelectedPosition() < 0; i++) PortalLogin.settle(1);
            screen.bottomNavigationBar.selectTab(2); // Info
            shadowOf(Looper.getMainLooper()).idle();
            // The attachment field (interface_id 89) shows its raw value, "report.pdf", as its
            // subtitle.
            assertEquals("[report.pdf]", texts(screen, CustomerInfoFragment.class, R.id.text_sub_title).toString());

            // With checkActivities on, Robolectric throws ActivityNotFoundException for an Intent
            // that no activity resolves. The assertion below requires that the screen is not
            // finishing after the tap.
            shadowOf(app).checkActivities(true); // as on a device, no app takes the file
            // Taps the first Info row's lnr_text container, the attachment field.
            TaskFormFixture.firstRow(screen, CustomerInfoFragment.class, R.id.lnr_text).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(screen.isFinishing());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void theInfoTabOfACustomerOpenedFromItsBeatPlanShowsItsFields() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // full_items is empty, so any Info row must come from the BeatPlanItem and the stored
        // form, not from the server.
        server.createContext("/api/v2.0/a/beat-plan/get-item-data", exchange -> PortalLogin.answer(exchange,
                "{\"status\":200,\"data\":{\"id\":\"55\",\"full_items\":[]}}"));
        server.start();
        try {
            // The first download stores the customers' form, with a City field.
            PortalLogin.setUpAnswering(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\","
                    + "\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\"",
                    "/assigned-forms-meta/", "[{\"form_id\":\"F2\",\"form_name\":\"Outlets\",\"canonical_name\":\"df_outlets\","
                            + "\"fields\":[{\"interface_id\":\"1\",\"sub_type\":\"single_line\",\"label_name\":\"City\",\"column_name\":\"c_city\"}]}]");
            // A beat plan's customer card opens the screen with the customer alone, without its contact row.
            BeatPlanItem customer = new BeatPlanItem();
            customer.setStatusText("55");
            customer.setCustomerId("df_outlets");
            customer.setPriorityOne("Ravi Stores");
            // The extras key c_city matches the column_name of the form's City field, so "Pune" is
            // the value the Info tab should show.
            customer.setExtras(new HashMap<>(Collections.singletonMap("c_city", "Pune")));
            CustomerDetailActivity screen = Robolectric.buildActivity(CustomerDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    CustomerDetailActivity.class).putExtra(AppConstants.paramKey, customer)).setup().get();
            for (int i = 0; i < 300 && screen.bottomNavigationBar.getCurrentSelectedPosition() < 0; i++) PortalLogin.settle(1);

            screen.bottomNavigationBar.selectTab(2); // Info
            shadowOf(Looper.getMainLooper()).idle();
            // Exactly one subtitle is expected: the City value from the extras.
            assertEquals("[Pune]", texts(screen, CustomerInfoFragment.class, R.id.text_sub_title).toString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void tasksArrivingAfterAnEmptyAnswerHideTheTasksTabsEmptyState() throws Exception {
        List<String> posted = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2.0/a/beat-plan/get-item-data", exchange -> PortalLogin.answer(exchange,
                "{\"status\":200,\"data\":{\"id\":\"55\",\"full_items\":[]}}"));
        server.createContext("/api/v2.0/a/customer/tasks", exchange -> {
            posted.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // The first call gets 204 with length -1, meaning no body is sent, and the exchange is
            // closed. Only calls from the second on get the task list.
            if (posted.size() == 1) { // no tasks yet
                exchange.sendResponseHeaders(204, -1);
                exchange.close();
                return;
            }
            PortalLogin.answer(exchange, "{\"data\":[{\"territory\":\"NORTH\",\"form_id\":\"F1\",\"tasks\":{\"data\":[{\"id\":21,"
                    + "\"unq_id\":\"t21\",\"form_id\":\"F1\",\"territory\":\"NORTH\",\"state\":1,\"stage\":2,\"created_by\":\"3\","
                    + "\"created_by_type\":\"W\",\"assign_date\":\"2026-12-14T09:00:00.000Z\","
                    + "\"data\":[{\"key\":\"c_name\",\"value\":\"Stock check at Ravi Stores\"}]}]}}]}");
        });
        server.start();
        try {
            PortalLogin.setUpAnswering(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\","
                    + "\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\"",
                    "/assigned-forms-meta/", "[{\"form_id\":\"F1\",\"form_name\":\"Outlet visit\",\"canonical_name\":\"outlet_visit\","
                            + "\"form_shortcode\":\"OV\",\"address_fields\":[],\"phone_fields\":[],\"priority_fields\":[{\"col\":\"c_name\"}]}]");
            BeatPlanItem customer = new BeatPlanItem();
            customer.setStatusText("55");
            customer.setCustomerId("df_customers");
            CustomerDetailActivity screen = Robolectric.buildActivity(CustomerDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    CustomerDetailActivity.class).putExtra(AppConstants.paramKey, customer)).setup().get();
            for (int i = 0; i < 300 && screen.bottomNavigationBar.getCurrentSelectedPosition() < 0; i++) PortalLogin.settle(1);

            screen.bottomNavigationBar.selectTab(3); // Tasks: the customer has none yet
            // Waits until the first, empty, tasks request has arrived, then settles 20 more times
            // so its answer is handled and the empty state is shown.
            for (int i = 0; i < 300 && posted.isEmpty(); i++) PortalLogin.settle(1);
            PortalLogin.settle(20);
            // Per the inline comment, preparing the menu again requests the tasks again; that
            // second request gets the real list.
            screen.invalidateOptionsMenu(); // the menu is prepared again, and the tasks are asked for again
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < 300 && titles.isEmpty(); i++) {
                PortalLogin.settle(1);
                titles = texts(screen, CustomerTaskFragment.class, R.id.priority1);
            }
            assertEquals("[Stock check at Ravi Stores]", titles.toString());
            // Once titles were found a CustomerTaskFragment exists, and its empty-screens wrapper
            // must now be GONE rather than still showing over the list.
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof CustomerTaskFragment) {
                    assertEquals(View.GONE, f.getView().findViewById(R.id.lnr_wrapper_empty_screens).getVisibility());
                }
            }
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aReminderDeletedOnTheRemindersTabIsDeletedOnTheServer() throws Exception {
        List<String> deleted = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2.0/a/beat-plan/get-item-data", exchange -> PortalLogin.answer(exchange,
                "{\"status\":200,\"data\":{\"id\":\"55\",\"full_items\":[]}}"));
        // The context path ends in a slash, so it matches /delete-reminder/R7 as a prefix. The
        // handler records method and path together for one exact comparison.
        server.createContext("/api/v2.0/a/delete-reminder/", exchange -> {
            deleted.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            PortalLogin.answer(exchange, "{\"status\":200,\"message\":\"Deleted\"}");
        });
        server.start();
        try {
            // The company has reminders on, and the first download stores the customers' collection and the customer's
            // reminder.
            PortalLogin.setUpAnswering(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"is_reminder\":\"1\","
                    + "\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\"",
                    "/assigned-collection-meta", "[{\"form_id\":\"C1\",\"form_name\":\"Customers\",\"canonical_name\":\"df_customers\","
                            + "\"form_settings\":[{\"linking\":[]}]}]",
                    "/a/reminder", "{\"status\":200,\"data\":[{\"reminder_id\":\"R7\",\"coll_reminder_id\":\"df_customers_55\","
                            + "\"title\":\"Call Ravi\",\"date\":\"2030-01-01T10:30:00.000Z\",\"action\":\"Call\"}]}");
            BeatPlanItem customer = new BeatPlanItem();
            customer.setStatusText("55");
            customer.setCustomerId("df_customers");
            CustomerDetailActivity screen = Robolectric.buildActivity(CustomerDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    CustomerDetailActivity.class).putExtra(AppConstants.paramKey, customer)).setup().get();
            for (int i = 0; i < 300 && screen.bottomNavigationBar.getCurrentSelectedPosition() < 0; i++) PortalLogin.settle(1);

            // The Others tab's Reminders card opens the customer's reminders; its delete button deletes the reminder.
            View reminders = null;
            // Searches the Others tab's list for the row whose collection_label reads "Reminders".
            // The list is laid out 4000 pixels tall so every row gets a child view, and the search
            // repeats until the row appears.
            for (int i = 0; i < 300 && reminders == null; i++) {
                PortalLogin.settle(1);
                for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                    if (!(f instanceof OtherFragment) || f.getView() == null) continue;
                    RecyclerView list = f.getView().findViewById(R.id.recyclerview);
                    list.measure(0, 0);
                    list.layout(0, 0, 1080, 4000);
                    for (int r = 0; r < list.getChildCount(); r++) {
                        TextView label = list.getChildAt(r).findViewById(R.id.collection_label);
                        // contentEquals compares against the CharSequence that getText returns,
                        // without converting it to a String.
                        if ("Reminders".contentEquals(label.getText())) reminders = list.getChildAt(r).findViewById(R.id.cardview1);
                    }
                }
            }
            // If the Reminders row never appears, reminders is still null here and the test fails
            // with a NullPointerException.
            reminders.performClick();
            View delete = null;
            for (int i = 0; i < 300 && delete == null; i++) {
                PortalLogin.settle(1);
                delete = TaskFormFixture.firstRow(screen, CustomerReminderFragment.class, R.id.delete_btn);
            }
            // Taps the first reminder's delete button, then settles 20 times so the deletion is
            // handled locally before the sync runs.
            delete.performClick();
            PortalLogin.settle(20);

            // The sync tells the server.
            FPApplication.get(RuntimeEnvironment.getApplication()).getComponent().getSyncQueueApi().syncData();
            for (int i = 0; i < 500 && deleted.isEmpty(); i++) PortalLogin.settle(1);
            // An exact list, so there must be exactly one request: a DELETE naming reminder R7 in
            // the path.
            assertEquals("[DELETE /api/v2.0/a/delete-reminder/R7]", deleted.toString());
        } finally {
            server.stop(0);
        }
    }

    /**
     * Returns the sorted, non-empty, visible texts of view id in every row of the given tab's
     * RecyclerView. Fragments of other types, or without a view yet, are skipped, so a tab that is
     * not open yields an empty list; the callers' polling loops rely on that.
     */
    private static List<String> texts(CustomerDetailActivity screen, Class<?> tab, int id) {
        List<String> texts = new ArrayList<>();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (!tab.isInstance(f) || f.getView() == null) continue;
            RecyclerView list = f.getView().findViewById(R.id.recyclerview);
            list.measure(0, 0);
            // Laying the list out 4000 pixels tall creates child views for the rows, which
            // getChildAt can then reach.
            list.layout(0, 0, 1080, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView text = list.getChildAt(i).findViewById(id);
                // Rows without that view, with it hidden, or with empty text add nothing.
                if (text != null && text.getVisibility() == View.VISIBLE && text.length() > 0) texts.add(text.getText().toString());
            }
        }
        // Sorting makes the result independent of row order.
        Collections.sort(texts);
        return texts;
    }
}
