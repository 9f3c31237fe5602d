package competent.groove.feetport.ui.newTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.ui.dashboard.formslist.ActivitiesModule;
import competent.groove.feetport.ui.newTask.all.AllNewTaskDataFragment;
import competent.groove.feetport.ui.newTask.assignUser.SelectAssignUserActivity;
import competent.groove.feetport.ui.newTask.filter.CreateFilterTaskActivity;
import competent.groove.feetport.ui.newTask.filter.FilterNewTaskFragment;
import competent.groove.feetport.ui.newTask.me.MeDataFragment;
import competent.groove.feetport.ui.newTask.myCompleted.MyCompletedActivity;
import competent.groove.feetport.ui.userlogin.PortalLogin;
import competent.groove.feetport.utils.bottomsheetDialog.CustomFilterTitle;

/**
 * The stage board opened from the forms list: the form's allowed states become pages, the Me tab's page of a state
 * lists the stored open tasks in it, and the All page lists the tasks the server returns for the territory and state,
 * each row titled by the form's first priority column. A row's "assign" action lists the users the server offers for
 * the state and sends the chosen one.
 */
@RunWith(RobolectricTestRunner.class)
public class StageBoardTest {

    private static final String FORM = "{\"form_id\":\"F1\",\"form_name\":\"Outlet visit\",\"canonical_name\":\"outlet_visit\","
            + "\"form_shortcode\":\"OV\",\"workflow\":5,\"org\":[{\"code\":\"NORTH\",\"name\":\"North\",\"hierarchy\":\"1\",\"activity\":\"F1\"}],\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\",\"priority_fields\":[{\"col\":\"c_name\"}],"
            + "\"fields\":[{\"interface_id\":\"1\",\"sub_type\":\"single_line\",\"label_name\":\"Name\",\"column_name\":\"c_name\"}],"
            + "\"form_settings\":[{\"general\":{},\"state\":[{\"state\":\"1\",\"state_label\":\"Open\"}]}]}";

    private final List<String> asked = Collections.synchronizedList(new ArrayList<>());
    /** The tasks the sync stored before the user picks the form, or none. */
    private String synced;
    /** The role's module permissions the first download stores. */
    private String role = "[]";
    /** The form the first download stores. */
    private String form = FORM;
    private HttpServer server;
    private AllNewTaskDataFragment allPage;
    /** The stage of the task on the server's first page of the state. */
    private int stage = 2;
    /** The first page the server answers when asked by priority, or none. */
    private String byPriority;

    private static void idle() throws InterruptedException {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static <T extends Fragment> List<T> pages(FragmentManager manager, Class<T> type, List<T> found) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) found.add(type.cast(f));
            if (f.isAdded()) pages(f.getChildFragmentManager(), type, found);
        }
        return found;
    }

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    /** A logged-in user, with the server running, who picks the form on the forms list; returns the board it opens. */
    private TaskStageListActivity formPicked() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath(), posted = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            asked.add(exchange.getRequestURI() + " " + posted);
            String body = path.startsWith("/3.2/") ? "{\"status\":true,\"data\":{\"records\":[]}}" : "{\"status\":true,\"data\":[]}";
            // One task on the first page; later pages are empty.
            if (path.endsWith("/3.2/tasks") && posted.contains("\"page\":0") && byPriority != null && posted.contains("\"active\":\"priority\"")) {
                body = byPriority;
            } else if (path.endsWith("/3.2/tasks") && posted.contains("\"page\":0")) {
                body = "{\"status\":200,\"data\":{\"records\":[{\"id\":31,\"unq_id\":\"t31\",\"territory\":\"NORTH\",\"state\":1,"
                        + "\"stage\":" + stage + ",\"f_assigned_date\":\"2026-12-14T09:00:00Z\",\"c_name\":\"Ravi Stores\",\"c_area\":\"Kothrud\",\"c_phone\":\"9800000031\"}]}}";
            } else if (path.endsWith("/3.2/global/filter")) {
                body = "{\"status\":200,\"data\":{\"id\":4}}";
            } else if (path.endsWith("/a/get-role")) { // the workflow's states the user's role may take tasks to
                body = "{\"status\":200,\"data\":" + role + ",\"wf_permission\":[{\"w_id\":\"5\",\"allowed_states\":[1]}]}";
            } else if (path.endsWith("/a/get-state-users")) {
                body = "{\"status\":200,\"data\":[{\"user_id\":8,\"name\":\"Meena\",\"username\":\"meena\"},"
                        + "{\"user_id\":9,\"name\":\"Ravi\",\"username\":\"ravi\"}]}";
            }
            PortalLogin.answer(exchange, body);
        });
        // The first download stores the form with its territory, and the role's permitted states of its workflow.
        PortalLogin.answerSetUp(server, "[" + form + "]", "[]");
        server.start();
        PortalLogin.setUp(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"attendance_allowed\":\"0\","
                + "\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"", "\"id\":7,\"username\":\"asha\",\"token\":\"t\",\"is_gps\":0");
        Application app = RuntimeEnvironment.getApplication();
        if (synced != null) FPApplication.get(app).getComponent().getDataManager()
                .importTaskJson(new JsonParser().parse("{\"data\":[" + synced + "]}").getAsJsonObject());
        // The user taps the form's row on the dashboard's Activities module, which stores the form and opens the board.
        return ActivitiesModule.board(app);
    }

    /** The board opened from the forms list, on its All page, with the page's rows laid out. */
    private RecyclerView allPageRows() throws Exception {
        TaskStageListActivity board = formPicked();
        idle();
        ((BottomNavigationBar) board.findViewById(R.id.bottomNavBar)).selectTab(1); // All
        RecyclerView rows = null;
        for (int i = 0; i < 300 && (rows == null || rows.getChildCount() == 0); i++) {
            idle();
            for (AllNewTaskDataFragment page : pages(board.getSupportFragmentManager(), AllNewTaskDataFragment.class, new ArrayList<>())) {
                allPage = page;
                rows = page.getView().findViewById(R.id.recyclerview);
                rows.measure(0, 0);
                rows.layout(0, 0, 1080, 4000);
            }
        }
        assertNotNull(rows);
        return rows;
    }

    @Test
    public void theAllPageListsTheTasksOfTheState() throws Exception {
        RecyclerView rows = allPageRows();
        String request = null;
        for (String r : new ArrayList<>(asked)) if (r.startsWith("/3.2/tasks")) request = r;
        assertNotNull(asked.toString(), request);
        assertTrue(request, request.contains("\"territory\":\"NORTH\"") && request.contains("\"canonical_name\":\"outlet_visit\""));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.txtPriority1);
            if (title != null) titles.add(title.getText().toString());
        }
        assertEquals(asked.toString(), "[Ravi Stores]", titles.toString());
    }

    /** With four priority columns, the row's third line joins the values of the third and fourth. */
    @Test
    public void theAllPageRowShowsEveryLaterPriorityValue() throws Exception {
        form = FORM.replace("\"priority_fields\":[{\"col\":\"c_name\"}]",
                "\"priority_fields\":[{\"col\":\"c_name\"},{\"col\":\"c_city\"},{\"col\":\"c_area\"},{\"col\":\"c_phone\"}]");
        RecyclerView rows = allPageRows();
        TextView third = rows.getChildAt(0).findViewById(R.id.txtPriority3);
        assertEquals("Kothrud \u2022 9800000031", third.getText().toString());
    }

    /** The Me tab's page of the state lists the user's open tasks of the form's territory, not the finished one. */
    @Test
    public void theMePageListsTheOpenTasksOfTheState() throws Exception {
        synced = task(41, 2, "Kiran Stores") + "," + task(42, 2, "Meena Traders") + "," + task(43, 5, "Old Depot");
        TaskStageListActivity board = formPicked();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 300 && titles.size() < 2; i++) {
            idle();
            titles.clear();
            for (MeDataFragment page : pages(board.getSupportFragmentManager(), MeDataFragment.class, new ArrayList<>())) {
                RecyclerView rows = page.getView().findViewById(R.id.recyclerview);
                rows.measure(0, 0);
                rows.layout(0, 0, 1080, 4000);
                for (int r = 0; r < rows.getChildCount(); r++) {
                    TextView title = rows.getChildAt(r).findViewById(R.id.priority1);
                    if (title != null) titles.add(title.getText().toString());
                }
            }
        }
        Collections.sort(titles);
        assertEquals("[Kiran Stores, Meena Traders]", titles.toString());
    }

    private static String task(int id, int stage, String customer) {
        return "{\"id\":" + id + ",\"unq_id\":\"t" + id + "\",\"form_id\":\"F1\",\"territory\":\"NORTH\",\"state\":1,\"stage\":" + stage
                + ",\"created_by\":\"3\",\"created_by_type\":\"W\",\"assign_date\":\"2026-12-14T09:00:00Z\","
                + "\"data\":[{\"key\":\"c_name\",\"value\":\"" + customer + "\"}]}";
    }

    @Test
    public void assigningATaskSendsTheChosenUser() throws Exception {
        RecyclerView rows = allPageRows();
        View action = null;
        for (int i = 0; i < rows.getChildCount() && action == null; i++) action = rows.getChildAt(i).findViewById(R.id.txtRowAction);
        action.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.lnrAssignUserSingle).performClick();
        idle();
        Intent pick = shadowOf(allPage.requireActivity()).getNextStartedActivity();
        assertEquals(SelectAssignUserActivity.class.getName(), pick.getComponent().getClassName());

        SelectAssignUserActivity users = Robolectric.buildActivity(SelectAssignUserActivity.class, pick).setup().get();
        RecyclerView list = users.findViewById(R.id.recyclerview);
        for (int i = 0; i < 300 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) idle();
        String query = null;
        for (String r : new ArrayList<>(asked)) if (r.startsWith("/api/v2.0/a/get-state-users")) query = r;
        assertNotNull(asked.toString(), query);
        assertTrue(query, query.contains("state=1&form_canonical_name=outlet_visit&territory=NORTH"));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.getChildAt(1).performClick();
        users.findViewById(R.id.btnAssign).performClick();
        assertTrue(users.isFinishing());
        allPage.onActivityResult(allPage.getRequestCode(), shadowOf(users).getResultCode(), shadowOf(users).getResultIntent());
        String sent = null;
        for (int i = 0; i < 300 && sent == null; i++) {
            idle();
            for (String r : new ArrayList<>(asked)) if (r.startsWith("/3.2/tasks/OV/assign-users")) sent = r;
        }
        assertNotNull(asked.toString(), sent);
        assertTrue(sent, sent.contains("\"user\":9") && sent.contains("\"ids\":[31]"));
    }

    /** A finished task, sorted onto the row of an open task that the user may reschedule, offers no Reschedule. */
    @Test
    public void aFinishedTaskOffersNoReschedule() throws Exception {
        role = "[{\"name\":\"port_control\",\"actions\":[{\"name\":\"tasks\",\"permission\":[{\"name\":\"schedule_task\",\"isPermit\":\"1\"}]}]}]";
        stage = 1;
        byPriority = "{\"status\":200,\"data\":{\"records\":[{\"id\":32,\"unq_id\":\"t32\",\"territory\":\"NORTH\",\"state\":1,"
                + "\"stage\":5,\"f_assigned_date\":\"2026-12-14T09:00:00Z\",\"c_name\":\"Old Depot\"}]}}";
        RecyclerView rows = allPageRows();
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.txtReschedule).getVisibility());
        shadowOf(allPage.requireActivity()).clickMenuItem(R.id.high_priority);
        TextView title = null;
        for (int i = 0; i < 300 && (title == null || !"Old Depot".contentEquals(title.getText())); i++) {
            idle();
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 4000);
            if (rows.getChildCount() > 0) title = rows.getChildAt(0).findViewById(R.id.txtPriority1);
        }
        assertEquals("Old Depot", title.getText().toString());
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.txtReschedule).getVisibility());
    }

    /** My completed tasks, opened from the All page's menu before any sort was picked, are asked of the server and listed. */
    @Test
    public void myCompletedListsTheTasksOnItsFirstOpening() throws Exception {
        allPageRows();
        asked.clear();
        shadowOf(allPage.requireActivity()).clickMenuItem(R.id.myCompleted);
        MyCompletedActivity completed = (MyCompletedActivity) PortalLogin.next(allPage.requireActivity());
        RecyclerView rows = completed.findViewById(R.id.recyclerview);
        for (int i = 0; i < 300 && rows.getChildCount() == 0; i++) {
            idle();
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 4000);
        }
        assertEquals(asked.toString(), 1, rows.getChildCount());
    }

    /** My completed tasks, opened from the All page's menu and sorted by state, are asked of the server by state and listed. */
    @Test
    public void myCompletedSortedByStateListsTheTasks() throws Exception {
        allPageRows();
        shadowOf(allPage.requireActivity()).clickMenuItem(R.id.myCompleted);
        MyCompletedActivity completed = (MyCompletedActivity) PortalLogin.next(allPage.requireActivity());
        idle();
        asked.clear();
        shadowOf(completed).clickMenuItem(R.id.state);
        String request = null;
        for (int i = 0; i < 300 && request == null; i++) {
            idle();
            for (String r : new ArrayList<>(asked)) if (r.startsWith("/3.2/tasks")) request = r;
        }
        assertNotNull(asked.toString(), request);
        assertTrue(request, request.contains("\"active\":\"state\""));
        RecyclerView rows = completed.findViewById(R.id.recyclerview);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        assertEquals(1, rows.getChildCount());
    }

    /** The board of a user who may search tasks and is no manager, turned to the tab after All; returns the Filters pages there. */
    private List<FilterNewTaskFragment> filtersTab() throws Exception {
        role = "[{\"name\":\"port_control\",\"actions\":[{\"name\":\"tasks\",\"permission\":[{\"name\":\"search_task\",\"isPermit\":\"1\"}]}]}]";
        TaskStageListActivity board = formPicked();
        idle();
        ((BottomNavigationBar) board.findViewById(R.id.bottomNavBar)).selectTab(2); // Me, All, Filters
        List<FilterNewTaskFragment> filters = new ArrayList<>();
        for (int i = 0; i < 100 && filters.isEmpty(); i++) {
            idle();
            pages(board.getSupportFragmentManager(), FilterNewTaskFragment.class, filters);
        }
        return filters;
    }

    /** A user who may search tasks and is no manager finds the Filters page on the tab after All. */
    @Test
    public void theTabAfterAllIsFilters() throws Exception {
        assertEquals(1, filtersTab().size());
    }

    /** Save with no title keeps the Filters page's title sheet open with the text typed; with a title it opens the editor. */
    @Test
    public void aFilterWithoutATitleKeepsItsSheetOpen() throws Exception {
        FilterNewTaskFragment filtersPage = filtersTab().get(0);
        FragmentActivity board = filtersPage.requireActivity();
        filtersPage.getView().findViewById(R.id.fbAdd).performClick();
        List<CustomFilterTitle> sheets = new ArrayList<>();
        for (int i = 0; i < 100 && sheets.isEmpty(); i++) {
            idle();
            for (Fragment f : board.getSupportFragmentManager().getFragments()) if (f instanceof CustomFilterTitle) sheets.add((CustomFilterTitle) f);
        }
        Dialog sheet = sheets.get(0).getDialog();
        ((TextView) sheet.findViewById(R.id.et_text_description)).setText("North only");
        sheet.findViewById(R.id.btn_save).performClick();
        idle();
        assertTrue(sheet.isShowing());
        assertEquals("North only", ((TextView) sheet.findViewById(R.id.et_text_description)).getText().toString());
        ((TextView) sheet.findViewById(R.id.et_text_title)).setText("Big outlets");
        while (shadowOf(board).getNextStartedActivity() != null) ; // what the screens before it started
        sheet.findViewById(R.id.btn_save).performClick();
        idle();
        assertFalse(sheet.isShowing());
        Intent editor = shadowOf(board).getNextStartedActivity();
        assertEquals(CreateFilterTaskActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("Big outlets", editor.getStringExtra("title"));
    }

    /** A search that shows other rows lets go of the user picked before it: no row is ticked and Assign sends no one. */
    @Test
    public void aSearchLetsGoOfThePickedUser() throws Exception {
        RecyclerView rows = allPageRows();
        View action = null;
        for (int i = 0; i < rows.getChildCount() && action == null; i++) action = rows.getChildAt(i).findViewById(R.id.txtRowAction);
        action.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.lnrAssignUserSingle).performClick();
        idle();
        Intent pick = shadowOf(allPage.requireActivity()).getNextStartedActivity();
        SelectAssignUserActivity users = Robolectric.buildActivity(SelectAssignUserActivity.class, pick).setup().get();
        RecyclerView list = users.findViewById(R.id.recyclerview);
        for (int i = 0; i < 300 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) idle();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.getChildAt(0).performClick(); // Meena
        MenuItem search = ((Toolbar) users.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menuSearch);
        search.expandActionView(); // as a tap on the search icon opens the box
        ((SearchView) search.getActionView()).setQuery("ravi", false);
        idle();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertEquals(1, list.getChildCount());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.imgTick).getVisibility());
        users.findViewById(R.id.btnAssign).performClick();
        assertFalse(users.isFinishing());
    }

    /** A number field of the form is offered the number comparisons in a new filter's row. */
    @Test
    public void aNumberFieldOffersTheNumberComparisons() throws Exception {
        form = FORM.replace("\"fields\":[", "\"fields\":[{\"interface_id\":\"4\",\"label_name\":\"Turnover\",\"column_name\":\"c_turnover\"},");
        formPicked();
        Intent create = new Intent(RuntimeEnvironment.getApplication(), CreateFilterTaskActivity.class)
                .putExtra("title", "Big outlets").putExtra("description", "North only");
        CreateFilterTaskActivity editor = Robolectric.buildActivity(CreateFilterTaskActivity.class, create).setup().get();
        idle();
        RecyclerView rows = editor.findViewById(R.id.rcyFilter);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        Spinner fields = rows.getChildAt(0).findViewById(R.id.spinnerTaskAs);
        for (int i = 0; i < fields.getCount(); i++) if ("Turnover".equals(fields.getItemAtPosition(i))) fields.setSelection(i);
        idle();
        Spinner operators = rows.getChildAt(0).findViewById(R.id.spinnerTaskValue);
        List<Object> offered = new ArrayList<>();
        for (int i = 0; i < operators.getCount(); i++) offered.add(operators.getItemAtPosition(i));
        assertEquals("[Select, greater then, greater than equal to, less than, less than equal to, between]", offered.toString());
    }

    @Test
    public void savingANewFilterPostsIt() throws Exception {
        formPicked();
        // The Filters page's add button asks for a title and description, then opens the editor with them.
        Intent create = new Intent(RuntimeEnvironment.getApplication(), CreateFilterTaskActivity.class)
                .putExtra("title", "Big outlets").putExtra("description", "North only");
        CreateFilterTaskActivity editor = Robolectric.buildActivity(CreateFilterTaskActivity.class, create).setup().get();
        idle();
        editor.findViewById(R.id.btnSave).performClick();
        String sent = null;
        for (int i = 0; i < 300 && sent == null; i++) {
            idle();
            for (String r : new ArrayList<>(asked)) if (r.startsWith("/3.2/global/filter")) sent = r;
        }
        assertNotNull(asked.toString(), sent);
        assertTrue(sent, sent.contains("\"name\":\"Big outlets\"") && sent.contains("\"module\":\"tasks\"")
                && sent.contains("\"cannonical_name\":\"outlet_visit\"") && sent.contains("\"description\":\"North only\""));
    }
}
