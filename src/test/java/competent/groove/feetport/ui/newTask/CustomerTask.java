package competent.groove.feetport.ui.newTask;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.dashboard.DashBoardStaticModulesActivity;
import competent.groove.feetport.ui.newTask.summary.NewCreateTaskActivity;
import competent.groove.feetport.ui.newbeatplan.BeatPlanContacts;
import competent.groove.feetport.ui.newbeatplan.all.AllFragment;
import competent.groove.feetport.ui.userlogin.PortalLogin;
import competent.groove.feetport.utils.bottomsheetDialog.ContactAction;

/**
 * For the create-task job tests: asha of Acme logs in and sets the app up, the test's server answering the first
 * download with the Customers collection, whose form assigns the task form F1 (territory North, workflow 5 whose one
 * state allows manual tasks), and the customers with Ravi Stores. A task is then created as the user creates one for a
 * customer: the dashboard's Customers module, the collection's contacts, and Create task in the customer's actions,
 * which opens the task picker with its one form, territory and state.
 */
public final class CustomerTask {

    /** Logs in and sets the app up against the server, which answers the rest with an empty list; the GPS is then off. */
    public static void setUp(HttpServer server) throws Exception {
        setUp(server, "[{\"state\":\"1\",\"state_label\":\"Open\",\"is_allow_manual_task\":\"true\"}]",
                "[{\"auto_id\":\"1\",\"w_id\":\"5\",\"label\":\"Open\"}]");
    }

    /** As {@link #setUp(HttpServer)}, with the task form's state settings and its workflow's states. */
    public static void setUp(HttpServer server, String states, String workflow) throws Exception {
        setUp(server, states, workflow, "[{\"interface_id\":\"1\",\"sub_type\":\"single_line\",\"label_name\":\"Name\",\"column_name\":\"c_name\"}]");
    }

    /** As {@link #setUp(HttpServer, String, String)}, with the task form's fields. */
    public static void setUp(HttpServer server, String states, String workflow, String fields) throws Exception {
        server.createContext("/", exchange -> PortalLogin.answer(exchange, "{\"status\":true,\"data\":[]}"));
        server.createContext("/api/v2.0/a/assigned-forms-meta/", exchange -> PortalLogin.answer(exchange, "[{\"form_id\":\"F1\","
                + "\"form_name\":\"Outlet visit\",\"canonical_name\":\"outlet_visit\",\"form_shortcode\":\"OV\",\"workflow\":5,"
                + "\"org\":[{\"code\":\"NORTH\",\"name\":\"North\"}],\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\","
                + "\"fields\":" + fields + ","
                + "\"form_settings\":[{\"general\":{},\"state\":" + states + "}]}]"));
        server.createContext("/api/v2.1/a/assigned-workflow-list", exchange -> PortalLogin.answer(exchange,
                "{\"status\":200,\"data\":" + workflow + "}"));
        server.createContext("/api/v2.0/a/assigned-collection-meta", exchange -> PortalLogin.answer(exchange,
                "[{\"form_id\":\"C1\",\"form_name\":\"Customers\",\"canonical_name\":\"df_customers\",\"assigned_activities\":[\"OV\"]}]"));
        server.createContext("/api/v2.0/a/assigned-collections-meta", exchange -> PortalLogin.answer(exchange,
                "[{\"collection_id\":\"C1\",\"collection_name\":\"Customers\",\"canonical_name\":\"df_customers\"}]"));
        for (String list : new String[] {"tax", "assigned-topic-list"}) {
            server.createContext("/api/v2.0/a/" + list, exchange -> PortalLogin.answer(exchange, "[]"));
        }
        server.createContext("/api/v2.0/a/beat-plan/get-data", exchange -> PortalLogin.answer(exchange, "{\"data\":\"[{\\\"id\\\":\\\"55\\\","
                + "\\\"data\\\":[{\\\"key\\\":\\\"c_name\\\",\\\"value\\\":\\\"Ravi Stores\\\"}]}]\"}"));
        PortalLogin.setUp(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"attendance_allowed\":\"0\","
                + "\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"", "\"id\":7,\"username\":\"asha\",\"token\":\"t\",\"is_gps\":0");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    }

    /** The dashboard's Customers module, as the dashboard opens it; a tap on its collection opens the contacts. */
    public static BeatPlanContacts contacts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent module = new Intent(app, DashBoardStaticModulesActivity.class).putExtra("isDynamic", false)
                .putExtra("index", 0).putExtra("key", "contacts").putExtra("title", "Customers");
        Activity customers = Robolectric.buildActivity(DashBoardStaticModulesActivity.class, module).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView collections = customers.findViewById(R.id.rcyDynamicHome);
        collections.measure(0, 0);
        collections.layout(0, 0, 1080, 1920);
        while (shadowOf(app).getNextStartedActivity() != null) ; // what the screens before it started
        collections.getChildAt(0).performClick();
        return (BeatPlanContacts) PortalLogin.next(customers);
    }

    /** Waits for the contacts' All tab to draw its customers; returns its list, laid out on a phone's screen. */
    public static RecyclerView customers(BeatPlanContacts contacts) throws InterruptedException {
        RecyclerView list = null;
        for (int i = 0; i < 3000 && (list == null || list.getChildCount() == 0); i++) {
            PortalLogin.settle(1);
            for (Fragment f : contacts.getSupportFragmentManager().getFragments()) {
                if (f instanceof AllFragment && f.getView() != null) list = f.getView().findViewById(R.id.recyclerview);
            }
            if (list != null) {
                list.measure(0, 0);
                list.layout(0, 0, 1080, 1920);
            }
        }
        return list;
    }

    /**
     * Creates a task for the first customer from the Customers module's contacts; returns the task screen the picker
     * opened, or null when a dialog stopped it instead.
     */
    public static Intent create() throws Exception {
        BeatPlanContacts contacts = contacts();
        RecyclerView list = customers(contacts);
        list.getChildAt(0).findViewById(R.id.btn_actions).performClick(); // the customer's actions
        DialogFragment actions = null;
        for (int i = 0; i < 100 && actions == null; i++) {
            PortalLogin.settle(1);
            for (Fragment f : contacts.getSupportFragmentManager().getFragments()) {
                if (f instanceof ContactAction) actions = (ContactAction) f;
            }
        }
        actions.getDialog().findViewById(R.id.layout_create_task).performClick();
        ShadowAlertDialog.reset(); // the dialogs the screens before it showed
        PortalLogin.next(contacts); // the task picker
        Application app = RuntimeEnvironment.getApplication();
        Intent opened = null;
        for (int i = 0; i < 300 && opened == null && !(ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)); i++) { // a dialog ends it
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            opened = shadowOf(app).getNextStartedActivity();
            if (opened != null && !NewCreateTaskActivity.class.getName().equals(opened.getComponent().getClassName())) opened = null;
        }
        return opened;
    }
}
