package competent.groove.feetport.ui.routeplan.today.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.geo.GeoDistance;
import competent.groove.feetport.server.OrganisationServer;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.routeplan.best.BestRouteActivity;
import competent.groove.feetport.ui.routeplan.today.TodayRouteActivity;
import competent.groove.feetport.ui.userlogin.PortalLogin;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;

/**
 * Today's route: tasks added to today from the All tab are listed on the Pending tab, ascending until a sort
 * is chosen, each titled by the form's first priority column; a task removed from today leaves the list.
 */
@RunWith(RobolectricTestRunner.class)
public class TodayRoutePlanTest {

    private static final String COMPANY = "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"";

    /** The titles of the task cards a list shows, top to bottom, once it shows {@code count} of them. */
    private static List<String> titles(RecyclerView list, int count) throws Exception {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 500 && titles.size() != count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            titles.clear();
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView title = list.getChildAt(c).findViewById(R.id.priority1);
                if (title != null) titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /** Logs in to the company given; the first download stores the task forms given, each titled by its first priority column. */
    private static void setUpWithTaskForms(String companyInfo, String formsMeta) throws Exception {
        OrganisationServer server = PortalLogin.organisation(companyInfo, "\"id\":7,\"username\":\"asha\",\"token\":\"t\"",
                "GET /api/v2.0/a/assigned-forms-meta/*", formsMeta);
        PortalLogin.setUp(server.domain());
        server.stop();
    }

    /** A task as the sync stores it, at the stage and state given. */
    private static JSONObject task(int id, String unqId, String formId, int stage, int state) throws Exception {
        return new JSONObject().put("id", id).put("unq_id", unqId).put("form_id", formId).put("stage", stage).put("state", state);
    }

    /** A task's data: its value of the form's priority column. */
    private static JSONArray data(String column, String value) throws Exception {
        return new JSONArray().put(new JSONObject().put("key", column).put("value", value));
    }

    /** The screen's fragment of the type given. */
    private static <T extends Fragment> T fragment(TodayRouteActivity screen, Class<T> type) {
        T found = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) found = type.cast(f);
        }
        return found;
    }

    /** Opens today's route and adds the tasks given to today from the All tab, in that order; the Pending tab refreshes. */
    private static TodayRouteActivity openWithTasksAddedToToday(String... unqIds) {
        TodayRouteActivity screen = Robolectric.buildActivity(TodayRouteActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AllPendingTask all = fragment(screen, AllPendingTask.class);
        for (String unqId : unqIds) all.mPresenter.addToToday(unqId);
        fragment(screen, PendingTodayRoute.class).refreshTasks();
        return screen;
    }

    @Test
    public void tasksAddedToTodayAreListedNearestFirstAndARemovedOneLeaves() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
        setUpWithTaskForms(COMPANY, "[{\"form_id\":\"F1\",\"form_name\":\"Visit\",\"priority_fields\":[{\"col\":\"c_name\"}]}]");
        // What the sync stores: two assigned tasks.
        dataManager.insertTasks(new JSONArray()
                .put(task(1, "rt-far", "F1", 2, 2).put("distance", 8.5).put("data", data("c_name", "Far Mart")))
                .put(task(2, "rt-near", "F1", 2, 2).put("distance", 2.0).put("data", data("c_name", "Near Shop"))));

        // The All tab's "Add to today" on both tasks, the farther one first; the Pending tab lists them ascending
        // until a sort is chosen.
        TodayRouteActivity screen = openWithTasksAddedToToday("rt-far", "rt-near");
        PendingTodayRoute pending = fragment(screen, PendingTodayRoute.class);
        AllPendingTask all = fragment(screen, AllPendingTask.class);
        assertEquals(Arrays.asList("Near Shop", "Far Mart"), titles(pending.recyclerView, 2));

        // The All tab's "Remove from today": the task leaves today's route, and the list shows only the other one.
        all.mPresenter.removeFromToday("rt-near");
        pending.refreshTasks();
        assertEquals(Collections.singletonList("Far Mart"), titles(pending.recyclerView, 1));
        assertNull(dataManager.getTaskByUnqId("rt-near").getToday_route());
    }

    @Test
    public void aTaskOfAFormNoLongerHeldLeavesTheOthersListed() throws Exception {
        DataManager dataManager = FPApplication.get(RuntimeEnvironment.getApplication()).getComponent().getDataManager();
        setUpWithTaskForms(COMPANY, "[{\"form_id\":\"F1\",\"form_name\":\"Visit\",\"priority_fields\":[{\"col\":\"c_name\"}]}]");
        // What the sync stores: a task of the user's form, and a nearer one of a form no longer assigned to the user.
        dataManager.insertTasks(new JSONArray()
                .put(task(1, "rt-shop", "F1", 2, 2).put("distance", 2.0).put("data", data("c_name", "Near Shop")))
                .put(task(2, "rt-old", "F0", 2, 2).put("distance", 1.0).put("data", data("c_name", "Old Mart"))));

        PendingTodayRoute pending = fragment(openWithTasksAddedToToday("rt-shop", "rt-old"), PendingTodayRoute.class);
        List<String> rows = titles(pending.recyclerView, 2);
        assertTrue(rows.toString(), rows.contains("Near Shop"));
    }

    @Test
    public void startingATaskWhileAnotherRunsDefersTheRunningOneNotTheOneLastOpened() throws Exception {
        DataManager dataManager = FPApplication.get(RuntimeEnvironment.getApplication()).getComponent().getDataManager();
        setUpWithTaskForms(COMPANY, "[{\"form_id\":\"F1\",\"form_name\":\"Visit\",\"priority_fields\":[{\"col\":\"c_name\"}]}]");
        // What the sync stores: three tasks on today's route, the first one started.
        JSONArray tasks = new JSONArray();
        String[] names = {"Asha Stores", "Bala Mart", "Chand Shop"};
        for (int i = 0; i < names.length; i++) {
            tasks.put(task(i + 1, "rt-" + i, "F1", i == 0 ? 3 : 2, 2).put("territory", "T1").put("distance", i + 1.0)
                    .put("data", data("c_name", names[i])));
        }
        dataManager.insertTasks(tasks);

        PendingTodayRoute pending = fragment(openWithTasksAddedToToday("rt-0", "rt-1", "rt-2"), PendingTodayRoute.class);
        titles(pending.recyclerView, 3);
        // The user opens Bala Mart's card, comes back, and taps Start on Chand Shop's.
        row(pending.recyclerView, "Bala Mart").findViewById(R.id.cardview1).performClick();
        row(pending.recyclerView, "Chand Shop").findViewById(R.id.start_btn).performClick();

        assertEquals(2, dataManager.getTaskByUnqId("rt-0").getStage()); // the running task is deferred
    }

    private static View row(RecyclerView list, String title) {
        for (int c = 0; c < list.getChildCount(); c++) {
            TextView t = list.getChildAt(c).findViewById(R.id.priority1);
            if (t != null && title.equals(t.getText().toString())) return list.getChildAt(c);
        }
        throw new IllegalStateException(title + " is not listed");
    }

    @Test
    public void todaysTasksAreListedOnceOnEachTabAndTheMapRouteRunsFromTheFirstToTheLast() throws Exception {
        DataManager dataManager = FPApplication.get(RuntimeEnvironment.getApplication()).getComponent().getDataManager();
        setUpWithTaskForms(COMPANY + ",\"is_planner_map\":\"1\",\"map_plan_type\":\"basic\",\"gmaps_api_id\":\"gk\"",
                "[{\"form_id\":\"F1\",\"form_name\":\"Service\",\"priority_fields\":[{\"col\":\"c_eng\"}]}]");
        // What the sync stores: two tasks assigned today and put on today's route, each with its customer's position.
        JSONArray tasks = new JSONArray();
        long assigned = System.currentTimeMillis();
        String[][] given = {{"rt-joseph", "Joseph", "12.9716,77.5946", "2.0"}, {"rt-imran", "Imran", "12.2958,76.6394", "140.0"}};
        for (int i = 0; i < given.length; i++) {
            tasks.put(task(i + 1, given[i][0], "F1", 2, 2)
                    .put("assign_date", assigned).put("priority", assigned + i)
                    .put("lat_long", given[i][2]).put("distance", Double.parseDouble(given[i][3]))
                    .put("data", data("c_eng", given[i][1])));
        }
        dataManager.insertTasks(tasks);

        TodayRouteActivity screen = Robolectric.buildActivity(TodayRouteActivity.class).setup().get();
        PendingTodayRoute pending = fragment(screen, PendingTodayRoute.class);
        AllPendingTask all = fragment(screen, AllPendingTask.class);
        assertEquals(Arrays.asList("Joseph", "Imran"), titles(pending.recyclerView, 2));

        // The map button: directions from the first task's position to the last one's.
        while (shadowOf(screen).getNextStartedActivity() != null) ; // the screens started before
        screen.findViewById(R.id.fab).performClick();
        String directions = shadowOf(screen).getNextStartedActivity().getStringExtra(AppConstants.paramKey);
        assertTrue(directions, directions.startsWith("https://maps.googleapis.com/maps/api/directions/json?origin=12.9716,77.5946&destination=12.2958,76.6394&"));

        // The All tab lists today's tasks too, each once (in its own order).
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(2).select();
        List<String> allRows = titles(all.recyclerView, 2);
        Collections.sort(allRows);
        assertEquals(Arrays.asList("Imran", "Joseph"), allRows);
        // a card of today's shows its assign time alone
        TextView time = null;
        for (int c = 0; time == null && c < all.recyclerView.getChildCount(); c++) time = all.recyclerView.getChildAt(c).findViewById(R.id.assign_time);
        assertEquals(DateUtils.formatTime(new Date(assigned)), time.getText().toString());
    }

    @Test
    public void theBestRouteMeasuresEachLegFromThePreviousStopNotFromAFinishedTask() throws Exception {
        DataManager dataManager = FPApplication.get(RuntimeEnvironment.getApplication()).getComponent().getDataManager();
        setUpWithTaskForms(COMPANY + ",\"is_planner_map\":\"1\",\"map_plan_type\":\"basic\",\"gmaps_api_id\":\"gk\"",
                "[{\"form_id\":\"F1\",\"form_name\":\"Service\",\"priority_fields\":[{\"col\":\"c_eng\"}]}]");
        // What the sync stores: a task finished today, and two tasks on today's route, each with its customer's position.
        long now = System.currentTimeMillis();
        String done = "12.9716,77.5946", first = "12.2958,76.6394", second = "11.4102,76.6950";
        dataManager.insertTasks(new JSONArray()
                .put(task(1, "rt-done", "F1", 5, 5)
                        .put("completed_stages", 1).put("finish_time", now).put("lat_long", done)
                        .put("data", data("c_eng", "Joseph")))
                .put(task(2, "rt-first", "F1", 2, 2)
                        .put("assign_date", now).put("priority", now).put("lat_long", first).put("distance", 140.0)
                        .put("data", data("c_eng", "Imran")))
                .put(task(3, "rt-second", "F1", 2, 2)
                        .put("assign_date", now).put("priority", now + 1).put("lat_long", second).put("distance", 230.0)
                        .put("data", data("c_eng", "Ravi"))));

        TodayRouteActivity screen = Robolectric.buildActivity(TodayRouteActivity.class).setup().get();
        PendingTodayRoute pending = fragment(screen, PendingTodayRoute.class);
        assertEquals(Arrays.asList("Imran", "Ravi"), titles(pending.recyclerView, 2));

        // The map button opens the best route, starting at the finished task: its total runs from there to the first
        // stop, and from the first stop to the second.
        while (shadowOf(screen).getNextStartedActivity() != null) ; // the screens started before
        screen.findViewById(R.id.fab).performClick();
        BestRouteActivity best = (BestRouteActivity) PortalLogin.next(screen);
        String[] a = done.split(","), b = first.split(","), c = second.split(",");
        double km = GeoDistance.distanceKm(Double.parseDouble(a[0]), Double.parseDouble(a[1]), Double.parseDouble(b[0]), Double.parseDouble(b[1]))
                + GeoDistance.distanceKm(Double.parseDouble(b[0]), Double.parseDouble(b[1]), Double.parseDouble(c[0]), Double.parseDouble(c[1]));
        assertEquals(String.format("%.1f km", km), ((TextView) best.findViewById(R.id.text_distance)).getText().toString());
    }

    @Test
    public void aTapOnACardMovedByDragOpensItsOwnTask() throws Exception {
        DataManager dataManager = FPApplication.get(RuntimeEnvironment.getApplication()).getComponent().getDataManager();
        setUpWithTaskForms(COMPANY, "[{\"form_id\":\"F1\",\"form_name\":\"Service\",\"priority_fields\":[{\"col\":\"c_name\"}]},"
                + "{\"form_id\":\"F2\",\"form_name\":\"Audit\",\"priority_fields\":[{\"col\":\"c_name\"}]}]");
        // What the sync stores: two tasks of two forms on today's route.
        dataManager.insertTasks(new JSONArray()
                .put(task(1, "rt-near", "F1", 2, 2)
                        .put("priority", System.currentTimeMillis()).put("distance", 2.0)
                        .put("data", data("c_name", "Near Shop")))
                .put(task(2, "rt-far", "F2", 2, 2)
                        .put("priority", System.currentTimeMillis()).put("distance", 8.5)
                        .put("data", data("c_name", "Far Mart"))));

        TodayRouteActivity screen = Robolectric.buildActivity(TodayRouteActivity.class).setup().get();
        PendingTodayRoute pending = fragment(screen, PendingTodayRoute.class);
        titles(pending.recyclerView, 2);
        // The sort bar switches to manual order, which lists the farther task (8.5 km) first; its card is dragged below
        // the nearer one.
        pending.snack_bar_message.performClick();
        titles(pending.recyclerview_drag, 2);
        pending.dragAdapter.onItemMove(0, 1);
        titles(pending.recyclerview_drag, 2);

        // A tap on the moved card opens its own task's form.
        while (shadowOf(screen).getNextStartedActivity() != null) ; // the screens started before
        View moved = null;
        for (int c = 0; c < pending.recyclerview_drag.getChildCount(); c++) {
            View row = pending.recyclerview_drag.getChildAt(c);
            if (((TextView) row.findViewById(R.id.text_distance)).getText().toString().startsWith("8.50")) moved = row;
        }
        assertEquals(1, pending.recyclerview_drag.getChildAdapterPosition(moved));
        moved.findViewById(R.id.cardview1).performClick();
        TaskDynamicForm form = (TaskDynamicForm) PortalLogin.next(screen);
        assertEquals("Audit", form.getSupportActionBar().getTitle().toString());
    }
}
