/*
 * Sets up form F31 offline, with four fields split into two pages by page_break_info entries at
 * start indexes 0 and 2. It stores task T31 in state 2 and opens it from today's route, where the
 * form shows a list of the two pages. Tapping the second page starts PageFormActivity with that
 * page's label, and the test polls the new screen's views until the second page's field appears.
 * It then checks that the first page's field is not shown. texts walks a view tree and collects
 * the visible, non-empty text it finds.
 */
package competent.groove.feetport.ui.dynamicform.pagebreak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.routeplan.today.fragments.TodayRouteTask;
import competent.groove.feetport.utils.AppConstants;

/** A form with page breaks lists its pages; tapping one opens that page's fields on their own screen. */
@RunWith(RobolectricTestRunner.class)
public class PageFormTest {

    /**
     * The interface_id "40" entries are page headings; start_index 0 covers fields 0 and 1
     * ("Outlet", "Outlet name"), and start_index 2 covers fields 2 and 3 ("Stock", "Cases on
     * shelf").
     */
    private static final String FORM = "{\"form_id\":\"F31\",\"form_name\":\"Audit\",\"fields\":["
            + "{\"interface_id\":\"40\",\"label_name\":\"Outlet\",\"is_visible\":\"true\",\"access\":\"3\",\"state\":[],\"dependency\":[]},"
            + "{\"interface_id\":\"1\",\"sub_type\":\"single_line\",\"label_name\":\"Outlet name\",\"column_name\":\"c_outlet\",\"is_visible\":\"true\",\"access\":\"3\",\"state\":[],\"dependency\":[]},"
            + "{\"interface_id\":\"40\",\"label_name\":\"Stock\",\"is_visible\":\"true\",\"access\":\"3\",\"state\":[],\"dependency\":[]},"
            + "{\"interface_id\":\"1\",\"sub_type\":\"single_line\",\"label_name\":\"Cases on shelf\",\"column_name\":\"c_cases\",\"is_visible\":\"true\",\"access\":\"3\",\"state\":[],\"dependency\":[]}],"
            + "\"page_break_info\":[{\"label_name\":\"Outlet\",\"start_index\":\"0\",\"form_id\":\"F31\"},"
            + "{\"label_name\":\"Stock\",\"start_index\":\"2\",\"form_id\":\"F31\"}],"
            + "\"form_settings\":[{\"general\":{},\"state\":[{\"state\":\"2\",\"is_allow_edit_web_fields\":\"true\"}]}]}";

    /**
     * Depth-first walk; isShown requires the view and all its ancestors to be visible, so hidden
     * fields are left out; it returns the same list it was given.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    @Test
    public void aPageOfTheFormOpensWithItsOwnFields() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
        TodayRouteTask.setUpOffline("[" + FORM + "]", "[]");
        // What the sync stores: the task on today's plan.
        dataManager.insertTasks(new JSONArray().put(new JSONObject().put("id", 31).put("unq_id", "T31").put("form_id", "F31")
                .put("stage", 2).put("state", 2).put("is_manual", "1").put("priority", System.currentTimeMillis()).put("data", new JSONArray())));
        TaskDynamicForm form = TodayRouteTask.open(false); // a tap on its card on today's route
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView pages = form.findViewById(R.id.recyclerview);
        // Laying out the RecyclerView creates its child views, which getChildAt needs below.
        pages.measure(0, 0);
        pages.layout(0, 0, 1080, 2000);
        assertEquals(2, pages.getAdapter().getItemCount());
        // Child 1 is the second page, whose name is "Stock".
        assertEquals("Stock", ((TextView) pages.getChildAt(1).findViewById(R.id.text_page_name)).getText().toString());

        pages.getChildAt(1).findViewById(R.id.lnr_wrapperLayout).performClick();
        Intent opened = shadowOf(form).getNextStartedActivity();
        assertEquals(PageFormActivity.class.getName(), opened.getComponent().getClassName());
        // The extra carries the page's label rather than its position.
        assertEquals("Stock", opened.getStringExtra(AppConstants.paramKey));

        PageFormActivity page = Robolectric.buildActivity(PageFormActivity.class, opened).setup().get();
        // Up to 300 rounds, each sleeping 10 ms and moving the looper clock 100 ms so delayed
        // posts run; the text list is rebuilt every round.
        for (int i = 0; i < 300 && !texts(page.getWindow().getDecorView(), new ArrayList<>()).contains("Cases on shelf"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the page loads its fields after a short delay
        }
        List<String> shown = texts(page.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Cases on shelf"));
        // "Outlet name" belongs to the first page, so it must be absent from this page's screen.
        assertTrue(shown.toString(), !shown.contains("Outlet name"));
    }
}
