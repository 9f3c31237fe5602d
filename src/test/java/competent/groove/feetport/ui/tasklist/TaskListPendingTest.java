package competent.groove.feetport.ui.tasklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.ui.userlogin.PortalLogin;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.syncManager.service.SyncQueueManagerService;
import competent.groove.feetport.ui.dynamicform.TaskFormFixture;
import competent.groove.feetport.ui.tasklist.pending.PendingFragment;
import competent.groove.feetport.ui.tasklist.scheduled.ScheduledFragment;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.bottomsheetDialog.TaskActionDialog;

/**
 * Opening a form's task list from the customer 360 screen's "+": a task of the form is created for the customer (its
 * first priority column filled from the customer, sent to the server by the sync) and listed in the Pending tab with
 * the tasks the sync imported for the form's territory, each titled by the form's first priority column; a completed
 * task of the same form is not among them.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskListPendingTest {

    @Test
    public void plusCreatesATaskForTheCustomerListedWithTheAssignedTasksButNotTheCompletedOne() throws Exception {
        HttpServer server = server();
        try {
            listsTheTasks(openPendingTab(server));
        } finally {
            server.stop(0);
        }
    }

    /**
     * The user opens Meena Traders' task from its row; the next sync stores Lakshmi Stores' task, started before (stage
     * 3). Back on the customer, the user taps "+" again: the Pending tab lists the started task, and Hold in its
     * action sheet moves it to the hold state of its workflow, queued for the server.
     */
    @Test
    public void holdOnTheStartedTaskMovesItToTheHoldState() throws Exception {
        HttpServer server = server();
        try {
            FormsTaskList first = openPendingTab(server);
            row(first, "Meena Traders").findViewById(R.id.cardview1).performClick();
            PortalLogin.settle(5);
            DataManager dataManager = FPApplication.get(RuntimeEnvironment.getApplication()).getComponent().getDataManager();
            dataManager.importTaskJson(new JsonParser().parse("{\"data\":[" + task(15, "t15", 3, "Lakshmi Stores") + "]}").getAsJsonObject());
            // "+" on the customer 360 screen again: the same screen, with the same extras.
            FormsTaskList screen = Robolectric.buildActivity(FormsTaskList.class, first.getIntent()).setup().get();
            for (int i = 0; i < 100 && row(screen, "Lakshmi Stores") == null; i++) shadowOf(Looper.getMainLooper()).idle();
            row(screen, "Lakshmi Stores").findViewById(R.id.ic_action).performClick();
            View hold = null;
            for (int i = 0; i < 100 && hold == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                    if (f instanceof TaskActionDialog) hold = ((TaskActionDialog) f).getDialog().findViewById(R.id.lnr_layout_hold);
                }
            }
            assertEquals(View.VISIBLE, hold.getVisibility());
            hold.performClick();
            PortalLogin.settle(5);

            String last = null;
            for (SyncQueueManager entry : dataManager.getSyncQueueResults()) last = entry.getAction_name() + " " + entry.getTask_unq_id();
            assertEquals(AppConstants.actionUpdateState + " t15", last);
            TaskMetaData task = dataManager.getTaskMetaDataByUid("t15");
            assertEquals(AppConstants.actionHold + " 2", task.getAction() + " " + task.getNext_state());
        } finally {
            server.stop(0);
        }
    }

    /**
     * The user opens Meena Traders' task from its row; the next sync stores Lakshmi Stores' task, started ahead of its
     * time. In the Scheduled tab sorted by state, Delete in the started task's action sheet deletes that task, not the
     * one opened before.
     */
    @Test
    public void deleteInTheScheduledTabsActionSheetDeletesItsTask() throws Exception {
        HttpServer server = server();
        try {
            View delete = scheduledActionSheetOfTheStartedTask(server).getDialog().findViewById(R.id.lnr_layout_delete_task);
            assertEquals(View.VISIBLE, delete.getVisibility());
            delete.performClick();
            PortalLogin.settle(5);

            DataManager dataManager = FPApplication.get(RuntimeEnvironment.getApplication()).getComponent().getDataManager();
            String last = null;
            for (SyncQueueManager entry : dataManager.getSyncQueueResults()) last = entry.getAction_name() + " " + entry.getTask_unq_id();
            assertEquals(AppConstants.actionDeleteTask + " t15", last);
            assertEquals(7, dataManager.getTaskMetaDataByUid("t15").getStage());
            assertEquals(2, dataManager.getTaskMetaDataByUid("t12").getStage());
        } finally {
            server.stop(0);
        }
    }

    /** As above, Hold in the started task's action sheet moves that task to the hold state of its workflow. */
    @Test
    public void holdInTheScheduledTabsActionSheetHoldsItsTask() throws Exception {
        HttpServer server = server();
        try {
            View hold = scheduledActionSheetOfTheStartedTask(server).getDialog().findViewById(R.id.lnr_layout_hold);
            assertEquals(View.VISIBLE, hold.getVisibility());
            hold.performClick();
            PortalLogin.settle(5);

            DataManager dataManager = FPApplication.get(RuntimeEnvironment.getApplication()).getComponent().getDataManager();
            String last = null;
            for (SyncQueueManager entry : dataManager.getSyncQueueResults()) last = entry.getAction_name() + " " + entry.getTask_unq_id();
            assertEquals(AppConstants.actionUpdateState + " t15", last);
            TaskMetaData task = dataManager.getTaskMetaDataByUid("t15");
            assertEquals(AppConstants.actionHold + " 2", task.getAction() + " " + task.getNext_state());
            assertEquals(2, dataManager.getTaskMetaDataByUid("t12").getStage());
        } finally {
            server.stop(0);
        }
    }

    /**
     * The user opens Meena Traders' task from its row; the next sync stores Lakshmi Stores' task, started ahead of its
     * time. Back on the customer, "+" again, the Scheduled tab sorted by state lists the started task: its action sheet.
     */
    private TaskActionDialog scheduledActionSheetOfTheStartedTask(HttpServer server) throws Exception {
        FormsTaskList first = openPendingTab(server);
        row(first, "Meena Traders").findViewById(R.id.cardview1).performClick();
        PortalLogin.settle(5);
        DataManager dataManager = FPApplication.get(RuntimeEnvironment.getApplication()).getComponent().getDataManager();
        dataManager.importTaskJson(new JsonParser().parse("{\"data\":["
                + task(15, "t15", 3, "Lakshmi Stores", System.currentTimeMillis() + 86400000L) + "]}").getAsJsonObject());
        FormsTaskList screen = Robolectric.buildActivity(FormsTaskList.class, first.getIntent()).setup().get();
        PortalLogin.settle(5);
        screen.bottomNavigationBar.selectTab(0);
        scheduledList(screen);
        shadowOf(screen).clickMenuItem(R.id.state);
        PortalLogin.settle(5);
        RecyclerView scheduled = scheduledList(screen);
        for (int i = 0; i < scheduled.getChildCount(); i++) {
            TextView title = scheduled.getChildAt(i).findViewById(R.id.priority1);
            if (title != null && "Lakshmi Stores".contentEquals(title.getText())) scheduled.getChildAt(i).findViewById(R.id.ic_action).performClick();
        }
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof TaskActionDialog) return (TaskActionDialog) f;
            }
        }
        return null;
    }

    /**
     * The Scheduled tab lists a task due an hour ago and one due tomorrow; sorting it by schedule time binds the rows
     * again: the overdue task leaves the list, which stays in step with its rows, and the other task stays.
     */
    @Test
    public void anOverdueScheduledTaskLeavesTheListWhenItIsSorted() throws Exception {
        HttpServer server = server();
        try {
            FormsTaskList screen = openPendingTab(server);
            DataManager dataManager = FPApplication.get(RuntimeEnvironment.getApplication()).getComponent().getDataManager();
            long now = System.currentTimeMillis();
            dataManager.importTaskJson(new JsonParser().parse("{\"data\":[" + task(17, "t17", 1, "Om Bakery", now - 3600000L) + ","
                    + task(18, "t18", 1, "Sai Foods", now + 86400000L) + "]}").getAsJsonObject());
            screen.bottomNavigationBar.selectTab(0);
            List<String> before = scheduledTitles(screen);
            assertTrue(before.toString(), before.contains("Om Bakery"));

            shadowOf(screen).clickMenuItem(R.id.schedule_time);
            PortalLogin.settle(5);
            scheduledTitles(screen);
            PortalLogin.settle(5);

            List<String> titles = scheduledTitles(screen);
            assertTrue(titles.toString(), titles.contains("Sai Foods") && !titles.contains("Om Bakery"));
        } finally {
            server.stop(0);
        }
    }

    /** The Scheduled tab's list, laid out again. */
    private static RecyclerView scheduledList(FormsTaskList screen) {
        RecyclerView scheduled = null;
        for (int i = 0; i < 100 && (scheduled == null || scheduled.getAdapter() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof ScheduledFragment && f.getView() != null) scheduled = f.getView().findViewById(R.id.recyclerview);
            }
        }
        scheduled.measure(0, 0);
        scheduled.layout(0, 0, 1080, 4000);
        return scheduled;
    }

    /** The titles the Scheduled tab shows, laid out again. */
    private static List<String> scheduledTitles(FormsTaskList screen) {
        RecyclerView scheduled = scheduledList(screen);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < scheduled.getChildCount(); i++) {
            TextView title = scheduled.getChildAt(i).findViewById(R.id.priority1);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    /** The row of the Pending tab titled so, or null. */
    private static View row(FormsTaskList screen, String title) {
        RecyclerView list = pendingList(screen);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView priority1 = list.getChildAt(i).findViewById(R.id.priority1);
            if (priority1 != null && title.contentEquals(priority1.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /** What the server was sent to create manual tasks. */
    private final List<String> created = Collections.synchronizedList(new ArrayList<>());

    private HttpServer server() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> PortalLogin.answer(exchange, "{\"status\":true,\"data\":[]}"));
        server.createContext("/api/v2.0/a/create-manual-task", exchange -> {
            created.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            PortalLogin.answer(exchange, "{\"status\":200,\"data\":{\"id\":16}}");
        });
        // The user's role may move tasks of workflow 5 to state 2, which Open can move to.
        server.createContext("/api/v2.0/a/get-role", exchange -> PortalLogin.answer(exchange,
                "{\"status\":200,\"data\":[],\"wf_permission\":[{\"w_id\":\"5\",\"allowed_states\":[2]}]}"));
        server.start();
        return server;
    }

    /** Workflow 5: state "1" (Open), which can move to state 2 and holds in state 2. */
    private static final String WORKFLOW = "[{\"auto_id\":\"1\",\"w_id\":\"5\",\"label\":\"Open\",\"can_move_to\":[{\"auto_id\":2}],"
            + "\"task_movement_to\":[{\"action\":\"HOLD\",\"state\":\"2\",\"label\":\"Hold\",\"avail\":\"true\"}]}]";

    private FormsTaskList openPendingTab(HttpServer server) throws Exception {
        DataManager dataManager = FPApplication.get(RuntimeEnvironment.getApplication()).getComponent().getDataManager();
        // The dashboard's first download stores the form (one territory, workflow 5, its name column filled from the
        // customer collection); the sync stores the tasks of a/get-tasks (two assigned, one completed, one scheduled).
        PortalLogin.answerSetUp(server, "[{\"form_id\":\"F1\",\"form_name\":\"Outlet visit\",\"canonical_name\":\"outlet_visit\","
                + "\"form_shortcode\":\"OV\",\"workflow\":5,\"priority_fields\":[{\"col\":\"c_name\"}],"
                + "\"form_settings\":[{\"general\":{},\"state\":[{\"state\":\"1\",\"is_allow_manual_task\":\"true\"}]}],"
                + "\"org\":[{\"code\":\"NORTH\",\"name\":\"North\"}],\"fields\":[{\"interface_id\":\"1\",\"column_name\":\"c_name\","
                + "\"collection\":\"df_outlets\",\"collection_item\":\"c_name\",\"collection_used_for\":\"populate\"}]}]", WORKFLOW);
        PortalLogin.setUp(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"attendance_allowed\":\"0\","
                + "\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"", "\"id\":7,\"username\":\"asha\",\"token\":\"t\",\"is_gps\":0");
        dataManager.importTaskJson(new JsonParser().parse("{\"data\":["
                + task(11, "t11", 2, "Kiran Stores") + "," + task(12, "t12", 2, "Meena Traders") + ","
                + task(13, "t13", 5, "Old Depot") + "," + task(14, "t14", 1, "Asha Mart") + "]}").getAsJsonObject());

        // The device's GPS is off: the new task is stored at once, without a location fix.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        FormsTaskList screen = TaskFormFixture.openTaskList(server, "F1");
        for (int i = 0; i < 100 && TaskFormFixture.firstRow(screen, PendingFragment.class, R.id.priority1) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    private static RecyclerView pendingList(FormsTaskList screen) {
        RecyclerView list = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof PendingFragment && f.getView() != null) list = f.getView().findViewById(R.id.recyclerview);
        }
        if (list == null) return null;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private void listsTheTasks(FormsTaskList screen) throws Exception {
        DataManager dataManager = FPApplication.get(RuntimeEnvironment.getApplication()).getComponent().getDataManager();
        RecyclerView list = pendingList(screen);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.priority1);
            if (title != null && title.getVisibility() == View.VISIBLE) titles.add(title.getText().toString());
        }
        Collections.sort(titles);
        assertEquals("[Kiran Stores, Meena Traders, Ravi Stores]", titles.toString());
        // The sync sends the new task to a/create-manual-task, under the form's shortcode, and it leaves the queue.
        ServiceController<SyncQueueManagerService> sync = Robolectric.buildService(SyncQueueManagerService.class).create().startCommand(0, 1);
        for (int i = 0; i < 300 && !dataManager.getSyncQueueResults().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        sync.destroy();
        assertEquals(1, created.size());
        assertTrue(created.get(0), created.get(0).contains("\\\"form_code\\\":\\\"OV\\\""));
        assertEquals(0, dataManager.getSyncQueueResults().size());

        // The Scheduled tab lists the stage-1 task under its day.
        screen.bottomNavigationBar.selectTab(0);
        RecyclerView scheduled = null;
        for (int i = 0; i < 100 && (scheduled == null || scheduled.getAdapter() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof ScheduledFragment && f.getView() != null) scheduled = f.getView().findViewById(R.id.recyclerview);
            }
        }
        assertNotNull(scheduled.getAdapter());
        scheduled.measure(0, 0);
        scheduled.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < scheduled.getChildCount(); i++) {
            TextView header = scheduled.getChildAt(i).findViewById(R.id.text_sticky_header);
            TextView title = scheduled.getChildAt(i).findViewById(R.id.priority1);
            if (header != null) texts.add(header.getText().toString());
            if (title != null) texts.add(title.getText().toString());
        }
        assertEquals(texts.toString(), 2, texts.size());
        assertEquals("Asha Mart", texts.get(1));
    }

    /** A task scheduled for the given time (epoch millis). */
    private static String task(int id, String unqId, int stage, String customer, long scheduledAt) {
        return "{\"f_scheduled_date\":" + scheduledAt + "," + task(id, unqId, stage, customer).substring(1);
    }

    private static String task(int id, String unqId, int stage, String customer) {
        return "{\"id\":" + id + ",\"unq_id\":\"" + unqId + "\",\"form_id\":\"F1\",\"territory\":\"NORTH\",\"state\":1,"
                + "\"stage\":" + stage + ",\"created_by\":\"3\",\"created_by_type\":\"W\",\"assign_date\":\"2026-12-14T09:00:00Z\","
                + "\"data\":[{\"key\":\"c_name\",\"value\":\"" + customer + "\"}]}";
    }
}
