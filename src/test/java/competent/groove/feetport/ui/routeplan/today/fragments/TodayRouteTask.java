package competent.groove.feetport.ui.routeplan.today.fragments;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;

import java.net.InetSocketAddress;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.routeplan.today.TodayRouteActivity;
import competent.groove.feetport.ui.userlogin.PortalLogin;

/**
 * For the task form's job tests, once the user has set the app up ({@link PortalLogin#answerSetUp}): today's route, as
 * the dashboard's Today tile opens it, lists the task on today's plan, and a tap on its card, or its Start, opens the
 * task's form as the route does.
 */
public final class TodayRouteTask {

    /**
     * Logs asha of Acme in and sets the app up, a server answering the first download with these forms and workflows
     * (the rest empty) and then stopping, so that none answers later.
     */
    public static void setUpOffline(String formsJson, String workflowsJson) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> PortalLogin.answer(exchange, "{\"status\":true,\"data\":[]}"));
        PortalLogin.answerSetUp(server, formsJson, workflowsJson);
        server.start();
        try {
            PortalLogin.setUp(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"attendance_allowed\":\"0\","
                    + "\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"", "\"id\":7,\"username\":\"asha\",\"token\":\"t\"");
        } finally {
            server.stop(0);
        }
    }

    /** Opens the only task on today's route: Start starts it first; else a tap on its card. */
    public static TaskDynamicForm open(boolean start) throws Exception {
        TodayRouteActivity route = Robolectric.buildActivity(TodayRouteActivity.class).setup().get();
        View row = null;
        for (int i = 0; i < 500 && row == null; i++) {
            PortalLogin.settle(1);
            for (Fragment f : route.getSupportFragmentManager().getFragments()) {
                RecyclerView list = f instanceof PendingTodayRoute && f.getView() != null ? ((PendingTodayRoute) f).recyclerView : null;
                if (list == null) continue;
                list.measure(0, 0);
                list.layout(0, 0, 1080, 1920);
                for (int c = 0; c < list.getChildCount() && row == null; c++) {
                    if (list.getChildAt(c).findViewById(R.id.cardview1) != null) row = list.getChildAt(c);
                }
            }
        }
        if (row == null) throw new IllegalStateException("today's route lists no task");
        while (shadowOf(route).getNextStartedActivity() != null) ; // the screens started before
        row.findViewById(start ? R.id.start_btn : R.id.cardview1).performClick();
        return (TaskDynamicForm) PortalLogin.next(route);
    }
}
