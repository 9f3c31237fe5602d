/*
 * Stores follow-up task T35 and its parent T30's earlier submission through importTaskJson, opens
 * form F34's task list, taps the task's Pending card to start TaskDynamicForm, and finds the
 * Previous follow-up tab. openPreviousCard does this shared setup, returns the first card of that
 * tab and keeps the opened form in the screen field, which the second test reads to find the
 * activity it started. A local HTTP server answers every request with an empty success. One test
 * checks how rows past the second are shown; the other checks the date label and that tapping the
 * card starts FollowUpActivity for the parent.
 */
package competent.groove.feetport.ui.dynamicform.followup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.dynamicform.TaskFormFixture;
import competent.groove.feetport.ui.tasklist.FormsTaskList;
import competent.groove.feetport.ui.tasklist.pending.PendingFragment;
import competent.groove.feetport.ui.userlogin.PortalLogin;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;

/**
 * A follow-up task, opened from the task list, lists its parent's earlier submission
 * (stored from the "followup_tasks" of a/get-tasks); a tap on its card opens FollowUpActivity for it.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviousFollowUpTest {

    /**
     * The parent is given four rows, and the test expects both the third value ("Pune") and the
     * fourth ("Late") to appear together in text_priority3.
     */
    @Test
    public void everyValueAfterTheSecondShowsAsThirdPriority() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The single "/" context catches every path, so any call the app makes gets the same empty
        // success.
        server.createContext("/", exchange -> PortalLogin.answer(exchange, "{\"status\":true,\"data\":[]}"));
        server.start();
        try {
            View card = openPreviousCard(server, "{\"key\":\"note\",\"value\":\"Gate locked\"},{\"key\":\"who\",\"value\":\"Ravi\"},"
                    + "{\"key\":\"city\",\"value\":\"Pune\"},{\"key\":\"when\",\"value\":\"Late\"}");
            String third = ((TextView) card.findViewById(R.id.text_priority3)).getText().toString();
            assertTrue(third, third.contains("Pune") && third.contains("Late"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void theEarlierSubmissionIsListedAndOpens() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> PortalLogin.answer(exchange, "{\"status\":true,\"data\":[]}"));
        server.start();
        try {
            View card = openPreviousCard(server, "{\"key\":\"note\",\"value\":\"Gate locked\"}");
            // The expected label is worked out from CREATED by the same DateUtils helper instead
            // of being a fixed string.
            assertEquals(DateUtils.convertUtcToShortLabel(CREATED), ((TextView) card.findViewById(R.id.text_date)).getText().toString());

            card.findViewById(R.id.cardview1).performClick();
            // screen was set by openPreviousCard, so this reads the intent that the card tap
            // started from the task form.
            Intent followUp = shadowOf(screen).getNextStartedActivity();
            assertEquals(FollowUpActivity.class.getName(), followUp.getComponent().getClassName());
            // The extra carries the parent's unq_id T30, not the follow-up task's T35.
            assertEquals("T30", followUp.getStringExtra(AppConstants.paramKey));
            // Builds FollowUpActivity from that very intent to check that its title shows the same
            // date label.
            FollowUpActivity shown = Robolectric.buildActivity(FollowUpActivity.class, followUp).setup().get();
            assertEquals(DateUtils.convertUtcToShortLabel(CREATED), shown.getSupportActionBar().getTitle().toString());
        } finally {
            server.stop(0);
        }
    }

    /**
     * Stored as the parent's created_date; both tests compare the screen's date text against the
     * label derived from it.
     */
    private static final String CREATED = "2026-12-10T09:00:00.000Z";
    /** The task screen that {@link #openPreviousCard} opened. */
    private TaskDynamicForm screen;

    /**
     * The first card of the Previous tab of follow-up task 35, whose parent 30 was submitted with these key/value rows.
     */
    private View openPreviousCard(HttpServer server, String parentData) throws Exception {
        // The first download stores the form (one territory, workflow 5); the sync stores a/get-tasks' follow-up task 35
        // with its parent 30's submission.
        PortalLogin.answerSetUp(server, "[{\"form_id\":\"F34\",\"form_name\":\"Visit\",\"canonical_name\":\"visit\","
                + "\"form_shortcode\":\"VI\",\"primary_color\":\"#FFFFFF\",\"primary_dark_color\":\"#303F9F\",\"fields\":[],"
                + "\"workflow\":5,\"org\":[{\"code\":\"NORTH\",\"name\":\"North\"}],\"form_settings\":[{\"general\":{},"
                + "\"state\":[{\"state\":\"1\",\"state_label\":\"Open\",\"is_allow_manual_task\":\"true\"}]}]}]", TaskFormFixture.WORKFLOW);
        // Logs the user in against the same server, with attendance_allowed "0" in the company
        // settings.
        PortalLogin.setUp(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"attendance_allowed\":\"0\","
                + "\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                "\"id\":7,\"username\":\"asha\",\"token\":\"t\"");
        DataManager dataManager = FPApplication.get(RuntimeEnvironment.getApplication()).getComponent().getDataManager();
        // The "data" array holds task 35 with parent_id 30, and "followup_tasks" holds task 30,
        // whose data array gets parentData spliced in, so callers pass comma-separated row objects
        // without the surrounding brackets.
        dataManager.importTaskJson(new JsonParser().parse("{\"data\":[{\"id\":35,\"unq_id\":\"T35\",\"form_id\":\"F34\","
                + "\"parent_id\":30,\"territory\":\"NORTH\",\"state\":1,\"stage\":2,\"created_by\":\"3\",\"created_by_type\":\"W\","
                + "\"assign_date\":\"2026-12-14T09:00:00Z\",\"data\":[]}],"
                + "\"followup_tasks\":[{\"id\":30,\"unq_id\":\"T30\",\"form_id\":\"F34\",\"parent_id\":0,"
                + "\"created_date\":\"" + CREATED + "\",\"data\":[" + parentData + "]}]}").getAsJsonObject());
        // The form's task list, opened from the customer 360 screen; a tap on the task's card in the Pending tab.
        FormsTaskList list = TaskFormFixture.openTaskList(server, "F34");
        // Polls up to 100 times, settling once per round, until the Pending tab's first card
        // exists; if none appears, task stays null for the tap below.
        View task = null;
        for (int i = 0; i < 100 && task == null; i++) {
            PortalLogin.settle(1);
            task = TaskFormFixture.firstRow(list, PendingFragment.class, R.id.cardview1);
        }
        task.performClick();
        // The card tap starts TaskDynamicForm, and its intent is used to build that screen.
        Intent opened = shadowOf(list).getNextStartedActivity();
        screen = Robolectric.buildActivity(TaskDynamicForm.class, opened).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewpager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        FragmentPreviousFollowUp previous = null;
        // Stops at the first page that is a FragmentPreviousFollowUp and moves the pager to it so
        // the fragment is created and shown.
        for (int i = 0; i < pages.getCount() && previous == null; i++) {
            if (pages.getItem(i) instanceof FragmentPreviousFollowUp) {
                pager.setCurrentItem(i); // the user swipes to the Previous tab
                previous = (FragmentPreviousFollowUp) pages.getItem(i);
            }
        }
        // Settles 20 rounds so the tab can load its list before it is read.
        PortalLogin.settle(20);
        assertNotNull(previous);
        RecyclerView cards = previous.getView().findViewById(R.id.recyclerview);
        // The RecyclerView only has child views after a measure and layout pass, so without these
        // calls getChildAt(0) would find nothing.
        cards.measure(0, 0);
        cards.layout(0, 0, 1000, 2000);
        // Exactly one card is expected, the parent T30's submission.
        assertEquals(1, cards.getAdapter().getItemCount());
        return cards.getChildAt(0);
    }
}
