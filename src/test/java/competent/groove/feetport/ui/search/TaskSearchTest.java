/*
 * Drives task search end to end under Robolectric. A login against a local organisation server
 * stores the forms, and two tasks are imported the way the sync would import them. The search
 * activity's text box is then filled and its result count checked. Tapping the count starts the
 * results activity, which is built from the recorded intent so that its title and its Pending tab
 * can be checked. The server is stopped right after login, so the search and the results work only
 * from stored data.
 */
package competent.groove.feetport.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.server.OrganisationServer;
import competent.groove.feetport.ui.tasklist.pending.PendingFragment;
import competent.groove.feetport.ui.userlogin.PortalLogin;
import competent.groove.feetport.utils.AppConstants;

/**
 * Task search from the dashboard's search action: typing counts the stored tasks that hold the text, and the
 * results screen is titled with the text and opens on the Pending tab.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskSearchTest {

    @Test
    public void typedTextCountsTheMatchingTasksAndTitlesTheResults() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The data manager comes from the application's component, so the tasks imported below are
        // the ones the search screens read.
        DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
        OrganisationServer server = PortalLogin.organisation(
                "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"",
                "\"id\":7,\"username\":\"asha\",\"token\":\"t\"");
        // The server only has to live through login; once it is stopped, the count and the results
        // can need no network.
        PortalLogin.setUp(server.domain()); // the first download stores the sample's forms, F1 among them
        server.stop();
        // What the sync stores: the tasks of a/get-tasks.
        dataManager.importTaskJson(new JsonParser().parse("{\"data\":[" + task(11, "t11", "Ravi Stores") + ","
                + task(12, "t12", "Meena Traders") + "]}").getAsJsonObject());

        // The intent carries an empty string under paramKey. setup() runs the activity through
        // create, start and resume, so its views exist before the text is set.
        SearchViewActivity search = Robolectric.buildActivity(SearchViewActivity.class,
                new Intent(app, SearchViewActivity.class).putExtra(AppConstants.paramKey, "")).setup().get();
        search.searchView.setText("ravi");
        // Idling the main looper runs whatever the text change queued on the main thread before
        // the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the first task's customer holds "ravi", so the label ends in " (1) " with its
        // spaces. The label is the failure message, so a failure shows what was displayed.
        assertTrue(search.text_search_results.getText().toString(), search.text_search_results.getText().toString().endsWith(" (1) "));

        search.text_search_results.performClick();
        // Robolectric records started activities instead of launching them, so the results screen
        // is built by hand from this intent.
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), results.getComponent().getClassName());
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, results).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Results for 'ravi'", screen.getSupportActionBar().getTitle().toString());
        // Scanning the fragment manager finds the Pending tab without relying on its page
        // position; if there are several matches, the last one wins.
        PendingFragment pending = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof PendingFragment) pending = (PendingFragment) f;
        }
        assertNotNull(pending);
    }

    /**
     * Builds one a/get-tasks entry on form F1, territory NORTH, stage 2, with the customer as its
     * c_name value; id and unqId tell the two tasks apart.
     */
    private static String task(int id, String unqId, String customer) {
        return "{\"id\":" + id + ",\"unq_id\":\"" + unqId + "\",\"form_id\":\"F1\",\"territory\":\"NORTH\",\"state\":1,"
                + "\"stage\":2,\"created_by\":\"3\",\"created_by_type\":\"W\",\"assign_date\":\"2026-12-14T09:00:00Z\","
                + "\"data\":[{\"key\":\"c_name\",\"value\":\"" + customer + "\"}]}";
    }
}
