/*
 * Checks the learning screen's leaderboard tab against a local HTTP server that answers the
 * results endpoint. The first test records every results request and waits until the topic list
 * shows a row. It checks that T1 was asked for exactly once, then expands the row and reads its
 * title and first two names. The second test serves two topics, one whose reply holds only a
 * message. It checks that both rows stay listed and that the second topic's full overview words
 * rank 22 as an ordinal together with the participant count.
 */
package competent.groove.feetport.ui.Quiz.leaderboards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.Quiz.leaderboards.fragments.OverviewFragment;
import competent.groove.feetport.ui.Quiz.newlearningmodule.NewLearningActivity;
import competent.groove.feetport.ui.userlogin.PortalLogin;

/**
 * The learning screen's leaderboard: each assigned topic is a result row, and opening it shows the topic's ranking
 * from a/quiz/results with the user's own place.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaderBoardTest {

    @Test
    @Config(qualifiers = "h1600dp")
    public void aTopicsResultRowShowsItsRanking() throws Exception {
        // CopyOnWriteArrayList because the server thread appends while the test thread streams
        // over the list in the assert.
        List<String> asked = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2.0/a/quiz/results", exchange -> {
            // Records path and query, e.g. "/api/v2.0/a/quiz/results?topic_id=T1", before
            // answering with a two-entry ranking.
            asked.add(exchange.getRequestURI().toString());
            PortalLogin.answer(exchange, "{\"data\":[{\"position\":\"1\",\"full_name\":\"Ravi Kumar\",\"username\":\"ravi\"},"
                    + "{\"position\":\"2\",\"full_name\":\"Asha Rao\",\"username\":\"asha\"}]}");
        });
        server.start();
        try {
            // The first download stores the assigned topics (a/assigned-topic-list): the company has quizzes.
            PortalLogin.setUpAnswering(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"is_quiz_allowed\":\"1\",\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\"", "/assigned-topic-list", "[{\"topic_id\":\"T1\",\"topic_name\":\"Safety\",\"is_public\":\"0\",\"levels\":[{\"auto_id\":\"L1\",\"levels_name\":\"Level 1\"}]}]");

            // The dashboard's learning tile, then its leaderboard tab.
            NewLearningActivity screen = Robolectric.buildActivity(NewLearningActivity.class).setup().get();
            ((BottomNavigationBar) screen.findViewById(R.id.bottom_navigation)).selectTab(1);
            RecyclerView results = null;
            // Polls until the accordion list exists and has a row; the view is looked up again
            // each round because the tab's content can attach after the first pass.
            for (int i = 0; i < 500 && (results == null || results.getAdapter() == null || results.getAdapter().getItemCount() < 1); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                results = screen.findViewById(R.id.accodion_view);
            }
            // Filtering on the exact path and query counts T1 requests only, and exactly one means
            // the topic was not asked for twice; the full list is the failure message, so any
            // extra requests show up.
            assertEquals(asked.toString(), 1, asked.stream().filter(a -> a.equals("/api/v2.0/a/quiz/results?topic_id=T1")).count());

            // Clicking expands the row; the idle lets the expanded content bind before the same
            // position is fetched again.
            results.findViewHolderForAdapterPosition(0).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The holder is fetched again after idling instead of reusing the earlier one, since
            // the click can rebind the row.
            View row = results.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("Safety", ((TextView) row.findViewById(R.id.sample_layout_expanded_title)).getText().toString());
            // text_title and text_title1 carry the first and second entries in the order of the
            // reply.
            assertEquals("Ravi Kumar", ((TextView) row.findViewById(R.id.text_title)).getText().toString());
            assertEquals("Asha Rao", ((TextView) row.findViewById(R.id.text_title1)).getText().toString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void aTopicWithoutResultsLeavesTheOthersListedAndTheRankGetsItsOrdinal() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // No one has taken T1 yet: its reply has no data.
        server.createContext("/api/v2.0/a/quiz/results", exchange -> PortalLogin.answer(exchange,
                exchange.getRequestURI().getQuery().equals("topic_id=T1") ? "{\"message\":\"No results yet\"}"
                        : "{\"data\":[{\"position\":\"1\",\"full_name\":\"Ravi Kumar\",\"username\":\"ravi\"},"
                        + "{\"position\":\"2\",\"full_name\":\"Meena Das\",\"username\":\"meena\"},"
                        + "{\"position\":\"22\",\"full_name\":\"Asha Rao\",\"username\":\"asha\"}]}"));
        server.start();
        try {
            PortalLogin.setUpAnswering(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"is_quiz_allowed\":\"1\",\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\"", "/assigned-topic-list", "[{\"topic_id\":\"T1\",\"topic_name\":\"Safety\",\"is_public\":\"0\",\"levels\":[{\"auto_id\":\"L1\",\"levels_name\":\"Level 1\"}]},"
                    + "{\"topic_id\":\"T2\",\"topic_name\":\"Hygiene\",\"is_public\":\"0\",\"levels\":[{\"auto_id\":\"L2\",\"levels_name\":\"Level 1\"}]}]");
            // Clears activities started during setup, so getNextStartedActivity below returns the
            // one the see-all click starts.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

            NewLearningActivity screen = Robolectric.buildActivity(NewLearningActivity.class).setup().get();
            ((BottomNavigationBar) screen.findViewById(R.id.bottom_navigation)).selectTab(1);
            RecyclerView results = null;
            // Waits for two rows, so the T1 row must stay listed even though its reply has no
            // data.
            for (int i = 0; i < 500 && (results == null || results.getAdapter() == null || results.getAdapter().getItemCount() < 2); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                results = screen.findViewById(R.id.accodion_view);
            }
            // Checked on its own because the loop also ends after 500 rounds without its condition
            // holding.
            assertEquals(2, results.getAdapter().getItemCount());

            // Hygiene's card, then its "see all": the user's place is 22nd.
            results.findViewHolderForAdapterPosition(1).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The card is clicked and the looper idled before see_all is pressed, the same order a
            // user follows.
            results.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.see_all).performClick();
            Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            OverViewDetailsActivity overview = Robolectric.buildActivity(OverViewDetailsActivity.class, details).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            TextView sentence = null;
            // The sentence sits in an OverviewFragment; if there are several, the last one found
            // is used.
            for (Fragment f : overview.getSupportFragmentManager().getFragments()) {
                if (f instanceof OverviewFragment) sentence = f.getView().findViewById(R.id.text_title);
            }
            // Position 22 must read "22nd", and 3 matches the three entries in the reply; the
            // trailing space is part of the expected text.
            assertEquals("You came 22nd in the total group of 3 quiz participants. ", sentence.getText().toString());
        } finally {
            server.stop(0);
        }
    }
}
