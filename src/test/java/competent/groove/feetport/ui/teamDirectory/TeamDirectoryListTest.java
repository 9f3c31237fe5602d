/*
 * Exercises the team directory screens against a local HttpServer whose contexts stand for the
 * user list, user detail, saved filter and subscriber endpoints. Tests log in through PortalLogin
 * and build TeamDirectoryActivity or UserSelectionActivity. They then poll in 10 ms rounds: the
 * sleep lets the server thread answer, and idling the main looper runs callbacks and fragment
 * transactions, until a fragment's RecyclerView holds the expected rows. Requests the server
 * receives go into synchronized lists that are asserted once polling ends, and each test stops its
 * server in a finally block. listShowingRow holds the shared wait for a fragment's list to bind a
 * given row.
 */
package competent.groove.feetport.ui.teamDirectory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.teamDirectory.filter.CreateFilterTeamDirectoryActivity;
import competent.groove.feetport.ui.teamDirectory.filter.FilterTeamDirectoryFragment;
import competent.groove.feetport.ui.teamDirectory.subcriber.SubscriberFragment;
import competent.groove.feetport.ui.teamDirectory.team.TeamListFragment;
import competent.groove.feetport.ui.teamDirectory.users.UserProfileTeamDirectoryActivity;
import competent.groove.feetport.ui.teamDirectory.users.UserSelectionActivity;
import competent.groove.feetport.ui.teamDirectory.users.adapter.SimpleUserListAdapter;
import competent.groove.feetport.ui.userlogin.PortalLogin;

/**
 * A manager opens the team directory: the "My Team" page asks the server for the manager's own team and lists its
 * members; a member's profile, opened with the id a row's tap sends, is loaded from the server and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamDirectoryListTest {

    @Test
    @Config(qualifiers = "h1600dp") // a tall screen, so that both rows fit on it
    public void myTeamListsTheFetchedMembersAndATapOpensTheProfile() throws Exception {
        // List posts record their body and detail requests record their path; the list's size also
        // picks the paging answer.
        List<String> requests = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // HttpServer matches the longest context prefix, so list posts come here and every other
        // path under /3.2/users/ goes to the detail context below.
        server.createContext("/3.2/users/list", exchange -> {
            requests.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // One page of two: the list asks for the next page once its rows are laid out, and gets none.
            reply(exchange, requests.size() > 1 ? "{\"status\":200,\"data\":{\"records\":[]}}" : "{\"status\":200,\"data\":{\"records\":["
                    + "{\"id\":21,\"username\":\"ravi\",\"first_name\":\"Ravi\",\"designation\":\"Sales\",\"business_unit\":\"North\"},"
                    + "{\"id\":22,\"username\":\"meena\",\"first_name\":\"Meena\",\"designation\":\"Sales\",\"business_unit\":\"South\"}]}}");
        });
        // Answers the same record whatever id is asked for; the test checks the recorded path to
        // see which id the profile requested.
        server.createContext("/3.2/users/", exchange -> {
            requests.add(exchange.getRequestURI().getPath());
            reply(exchange, "{\"status\":200,\"data\":{\"record\":{\"id\":22,\"username\":\"meena\",\"first_name\":\"Meena\","
                    + "\"last_name\":\"Rao\",\"email\":\"meena@acme.test\"}}}");
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // logIn alone, without the intro or dashboard; is_manager "1" makes the user a
            // manager.
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\",\"is_manager\":\"1\"");

            TeamDirectoryActivity screen = Robolectric.buildActivity(TeamDirectoryActivity.class).setup().get();
            RecyclerView list = null;
            // Up to 500 rounds; the list is looked up again each round because the fragment's view
            // may not exist yet. The loop stops once the adapter holds both records, whether or
            // not their rows are drawn.
            for (int i = 0; i < 500 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                    if (f instanceof TeamListFragment && f.getView() != null) list = f.getView().findViewById(R.id.rcyUserList);
                }
            }

            // The first page of the manager's own team.
            assertTrue(requests.get(0), requests.get(0).contains("\"only_my_team\":true"));
            // The cast relies on the My Team list using SimpleUserListAdapter.
            SimpleUserListAdapter adapter = (SimpleUserListAdapter) list.getAdapter();
            assertEquals(2, adapter.getItemCount());
            // The adapter keeps the records in the order the response gave them.
            assertEquals("Ravi", adapter.getUsers().get(0).getFirstName());
            assertEquals("Meena", adapter.getUsers().get(1).getFirstName());

            // Both members are drawn as rows; a tap on the second opens the profile with the member's id.
            shadowOf(Looper.getMainLooper()).idle();
            // findViewHolderForAdapterPosition is null for a row that is not laid out, which is
            // why the test asks for a tall screen.
            assertEquals("Ravi", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtUsername)).getText().toString());
            View row = list.findViewHolderForAdapterPosition(1).itemView;
            assertEquals("Meena", ((TextView) row.findViewById(R.id.txtUsername)).getText().toString());
            // The row's tap starts the profile with the member's id, recorded as the application's
            // next started intent.
            row.performClick();
            Intent opened = shadowOf(app).getNextStartedActivity();
            // Builds the profile from the captured intent, as the system would start it.
            UserProfileTeamDirectoryActivity profile = Robolectric.buildActivity(UserProfileTeamDirectoryActivity.class, opened).setup().get();
            // getUserDetail stays null until the detail response has been parsed.
            for (int i = 0; i < 500 && profile.getUserDetail() == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Checked with contains rather than by position, because a request for the list's next
            // page can land before or after the detail request.
            assertTrue(requests.toString(), requests.contains("/3.2/users/22")); // the list's next page may be asked after it
            // The toolbar title joins the first and last name with a space.
            assertEquals("Meena Rao", ((CollapsingToolbarLayout) profile.findViewById(R.id.collapsing_toolbar)).getTitle().toString());
            assertEquals("meena@acme.test", ((TextView) profile.findViewById(R.id.txtEmail)).getText().toString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aMemberWithNoNameOrPlaceNameCanStillBeNavigatedTo() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The only member has an empty first name and coordinates but no address. No other context
        // exists, so HttpServer answers any other path with 404.
        server.createContext("/3.2/users/list", exchange -> reply(exchange, "{\"status\":200,\"data\":{\"records\":["
                + "{\"id\":23,\"username\":\"new\",\"first_name\":\"\",\"latitude\":12.5,\"longitude\":77.6}]}}"));
        server.start();
        try {
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\",\"is_manager\":\"1\"");

            TeamDirectoryActivity screen = Robolectric.buildActivity(TeamDirectoryActivity.class).setup().get();
            // Waits until row 0 is bound before reading it.
            RecyclerView list = listShowingRow(screen, TeamListFragment.class, R.id.rcyUserList, 0);

            // The member's row is drawn with an empty name; its contact sheet offers to navigate to the coordinates.
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("", ((TextView) row.findViewById(R.id.txtUsername)).getText().toString());
            // txtInfo opens the member's contact sheet as a dialog.
            row.findViewById(R.id.txtInfo).performClick();
            // Navigate replaces the latest dialog with a confirmation, so the next getLatestDialog
            // reads that confirmation. It names the coordinates joined by "&": 12.5 and 77.6 give
            // "12.5&77.6".
            ShadowDialog.getLatestDialog().findViewById(R.id.lnrNavigate).performClick();
            assertEquals("Do you want to navigate this address 12.5&77.6?",
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_message)).getText().toString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void anEditedFilterIsSavedAgainForTheTeamDirectory() throws Exception {
        // Only PUT requests are recorded, each as its path, a space and its body.
        List<String> saved = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // My Team gets no records, so the test depends only on the Filters tab.
        server.createContext("/3.2/users/list", exchange -> reply(exchange, "{\"status\":200,\"data\":{\"records\":[]}}"));
        // Every method gets the same single saved filter, id 5, both when the list is read and
        // when the filter is saved.
        server.createContext("/3.2/global/filter/", exchange -> {
            if ("PUT".equals(exchange.getRequestMethod())) {
                saved.add(exchange.getRequestURI().getPath() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            }
            reply(exchange, "{\"status\":200,\"data\":{\"USER\":[{\"id\":5,\"filter_name\":\"North team\","
                    + "\"data\":{\"name\":\"North team\",\"module\":\"users\",\"description\":\"Sales in the north\",\"filter_list\":[]}}]}}");
        });
        server.start();
        try {
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\",\"is_manager\":\"1\"");

            // A manager's tabs are My Team and Filters; the filter's edit opens it for saving.
            TeamDirectoryActivity screen = Robolectric.buildActivity(TeamDirectoryActivity.class).setup().get();
            ((BottomNavigationBar) screen.findViewById(R.id.bottomNavigationBar)).selectTab(1);
            // Waits until row 1 is bound, the row whose txtFilterDelete view is clicked next.
            RecyclerView filters = listShowingRow(screen, FilterTeamDirectoryFragment.class, R.id.rcyFilterUser, 1);
            // Clicking this view starts the filter editor, which the screen's next started intent
            // shows.
            filters.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtFilterDelete).performClick();
            Intent edit = shadowOf(screen).getNextStartedActivity();
            CreateFilterTeamDirectoryActivity form = Robolectric.buildActivity(CreateFilterTeamDirectoryActivity.class, edit).setup().get();
            // Saving sends a PUT to the filter's path, /3.2/global/filter/5.
            form.findViewById(R.id.btn_save_task2).performClick();
            // Up to 300 rounds of 10 ms until the PUT arrives.
            for (int i = 0; i < 300 && saved.isEmpty(); i++) PortalLogin.settle(1);

            // The filter is saved under the team directory's module, where its list is read.
            assertTrue(saved.toString(), saved.size() == 1 && saved.get(0).startsWith("/3.2/global/filter/5 ")
                    && saved.get(0).contains("\"module\":\"users\""));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aUserWhoMaySeeOnlySubscribersListsThemAndReachesTheFilters() throws Exception {
        // No contexts are added here; setUpAnswering installs a root context that answers every
        // path.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        try {
            // The first download stores a role that may see subscribers only.
            PortalLogin.setUpAnswering(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\","
                            + "\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\"",
                    "/get-role", "{\"data\":[{\"name\":\"manage_user\",\"actions\":[{\"name\":\"subscriber\","
                            + "\"permission\":[{\"name\":\"view_subscriber\",\"isPermit\":\"1\"}]}]}],\"wf_permission\":[]}",
                    "/3.2/subscribers/list", "{\"status\":200,\"data\":{\"records\":[{\"auto_id\":31,\"email\":\"shop@acme.test\"}]}}",
                    "/3.2/global/filter/users", "{\"status\":200,\"data\":{\"USER\":[]}}");

            // Its tabs are Subcribers and Filters: the first lists a subscriber who has no name.
            TeamDirectoryActivity screen = Robolectric.buildActivity(TeamDirectoryActivity.class).setup().get();
            // The subscriber fragment uses the same list id as My Team, so its class is what tells
            // the two apart.
            RecyclerView list = listShowingRow(screen, SubscriberFragment.class, R.id.rcyUserList, 0);
            // With no name in the record, txtUsername2 shows the subscriber's email.
            assertEquals("shop@acme.test", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtUsername2)).getText().toString());

            ((BottomNavigationBar) screen.findViewById(R.id.bottomNavigationBar)).selectTab(1);
            // Idling commits the tab change's fragment transaction before the frame's fragment is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof FilterTeamDirectoryFragment);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void closingTheUserPickersSearchListsEveryUserAgain() throws Exception {
        // The search_text value of each user-list post, in arrival order.
        List<String> searched = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/3.2/users/list", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The greedy patterns on both sides replace the whole body with the captured value; a
            // body ending …"search_text":"ra"} gives "ra". A body without search_text is left
            // whole and would fail the final comparison.
            searched.add(body.replaceAll(".*\"search_text\":\"([^\"]*)\".*", "$1"));
            reply(exchange, "{\"status\":200,\"data\":{\"records\":[]}}");
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\",\"is_manager\":\"1\"");

            // As a new meeting's attendee picker opens it; the user searches "ra", then closes the search.
            UserSelectionActivity picker = Robolectric.buildActivity(UserSelectionActivity.class,
                    new Intent(app, UserSelectionActivity.class).putExtra("isMultiSelect", true).putExtra("selectedList", "[]")).setup().get();
            // The picker's first load is a search with empty text.
            for (int i = 0; i < 300 && searched.isEmpty(); i++) PortalLogin.settle(1);
            picker.getSearchMenuItem().expandActionView();
            ((SearchView) picker.getSearchMenuItem().getActionView()).setQuery("ra", false);
            // Typing "ra" without submitting is enough to send a second search.
            for (int i = 0; i < 300 && searched.size() < 2; i++) PortalLogin.settle(1);
            picker.getSearchMenuItem().collapseActionView();
            // Closing the search sends a third request with the text cleared.
            for (int i = 0; i < 300 && searched.size() < 3; i++) PortalLogin.settle(1);

            // List equality fails on any missing, extra or reordered request received by then.
            assertEquals(List.of("", "ra", ""), searched);
        } finally {
            server.stop(0);
        }
    }

    /** Lets the screen load, in rounds of 10 ms, until its fragment of the given kind has drawn the row at the given position in its list. */
    private static RecyclerView listShowingRow(TeamDirectoryActivity screen, Class<? extends Fragment> kind, int listId, int position)
            throws InterruptedException {
        RecyclerView list = null;
        // Up to 500 rounds, about 5 s; on timeout the list returned may be null or may lack the
        // row, and the caller's next step fails.
        for (int i = 0; i < 500 && (list == null || list.findViewHolderForAdapterPosition(position) == null); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // isInstance also accepts subclasses; if several fragments match, the last one in
                // the manager's list wins.
                if (kind.isInstance(f) && f.getView() != null) list = f.getView().findViewById(listId);
            }
        }
        return list;
    }

    /**
     * PortalLogin.answer sends status 200 with the body's UTF-8 byte count as its length.
     */
    private static void reply(com.sun.net.httpserver.HttpExchange exchange, String json) throws java.io.IOException {
        PortalLogin.answer(exchange, json);
    }
}
