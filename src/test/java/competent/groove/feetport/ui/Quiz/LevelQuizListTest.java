/*
 * Checks the quiz screens under Robolectric against a local HttpServer. PortalLogin.setUpAnswering
 * is given a company fragment that allows quizzes and one topic, T1, with one level, L1.
 * LevelsActivity is opened with the same extras the topics list would pass, and quizTab or listed
 * poll until lists that fill on other threads hold enough rows. From there the tests follow
 * started intents through the reading list, a PDF or link reader, and the quiz itself. Other tests
 * seed quiz status through the DataManager, or drive the dashboard drawer.
 */
package competent.groove.feetport.ui.Quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.android.material.navigation.NavigationView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.AssignedTopicsLevelsStatus;
import competent.groove.feetport.ui.Quiz.fragments.PendingQuiz;
import competent.groove.feetport.ui.Quiz.newlearningmodule.LevelsActivity;
import competent.groove.feetport.ui.Quiz.newlearningmodule.NewLearningActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.ui.userlogin.PortalLogin;

/**
 * A topic's levels screen, opened as the topics list opens it: the level's quizzes come from the server, the Quiz
 * tab lists them by name under "Pending", and a quiz whose reading is pending opens its reading list of documents;
 * once its document has been read for its time to read, the quiz starts. The drawer's Quiz opens the topics list.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelQuizListTest {

    /**
     * The h1600dp qualifier gives a tall screen, so the rows the test reads are laid out and have
     * view holders.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void theQuizTabListsTheLevelsQuizzesAndAQuizToReadOpensItsReading() throws Exception {
        // Records the path of each quiz-list request, read on the test thread after polling.
        List<String> requests = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers level L1 with two quizzes that share the fields in quiz. q1 has no documents. q2
        // has one PDF, served by this same server, with time_to_read 20 and validation time_spent.
        // The port is read when the request arrives, after the server has started.
        server.createContext("/api/v2.1/a/assigned-quiz-list/T1", exchange -> {
            requests.add(exchange.getRequestURI().getPath());
            String quiz = "\"level_id\":\"L1\",\"topic_id\":\"T1\",\"no_of_questions\":2,\"type\":\"fixed\","
                    + "\"start_date\":\"2020-01-01T00:00:00Z\",\"end_date\":\"2099-06-30T00:00:00Z\",\"show_no_of_ques\":\"1\","
                    + "\"show_correct_ans\":\"immediately\"";
            PortalLogin.answer(exchange, "{\"data\":[{\"level_id\":\"L1\",\"quizes\":["
                    + "{\"auto_id\":\"q1\",\"quiz_name\":\"Safety basics\"," + quiz + ",\"docs\":[]},"
                    + "{\"auto_id\":\"q2\",\"quiz_name\":\"Fire drill\"," + quiz + ",\"docs\":[{\"type\":\"pdf\",\"name\":\"Exits\","
                    + "\"link\":\"http://127.0.0.1:" + server.getAddress().getPort() + "/exits.pdf\",\"order\":1,\"quiz_id\":\"q2\","
                    + "\"time_to_read\":20,\"validation\":\"time_spent\"}]}]}]}");
        });
        // Serves a body that begins with the PDF header, for the document link above.
        server.createContext("/exits.pdf", exchange -> PortalLogin.answer(exchange, "%PDF-1.4"));
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
            // The first download stores the assigned topics (a/assigned-topic-list): the company has quizzes.
            PortalLogin.setUpAnswering(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"is_quiz_allowed\":\"1\",\"fs_protocol\":\"s3\",\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\"", "/assigned-topic-list", "[{\"topic_id\":\"T1\",\"topic_name\":\"Safety\",\"is_public\":\"0\",\"levels\":[{\"auto_id\":\"L1\",\"levels_name\":\"Level 1\"}]}]");
            shadowOf(app).clearNextStartedActivities(); // what setting up started; the test goes on elsewhere

            // As the topics list opens a topic.
            ArrayList<String> levels = new ArrayList<>(Collections.singletonList("Level 1"));
            // The extras are the topic name (paramKey), the level names as a serializable
            // ArrayList (param1Key) and the topic id (param2Key).
            Intent intent = new Intent(app, LevelsActivity.class).putExtra(AppConstants.paramKey, "Safety")
                    .putExtra(AppConstants.param1Key, levels).putExtra(AppConstants.param2Key, "T1");
            LevelsActivity screen = Robolectric.buildActivity(LevelsActivity.class, intent).setup().get();
            // Polls up to 500 times, 10 ms apart, running the main looper each time, until the
            // DataManager holds quizzes for L1.
            for (int i = 0; i < 500 && dataManager.getAssignedQuizzes("L1") == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The first request must be for topic T1's quiz list.
            assertEquals("/api/v2.1/a/assigned-quiz-list/T1", requests.get(0));

            // Three rows are awaited: the Pending header and the two quizzes.
            RecyclerView list = quizTab(screen, 3);
            // The header and both quizzes.
            assertEquals(3, list.getAdapter().getItemCount());
            assertEquals("Pending", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_sticky_header)).getText().toString());
            assertEquals("Safety basics", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_quiz_name)).getText().toString());
            assertEquals("Fire drill", ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.text_quiz_name)).getText().toString());

            // The quiz with a document to read opens its reading list.
            list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.layout_wrapper).performClick();
            // The quiz row's click is read from the application's started-activity queue.
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(QuizLearningActivity.class.getName(), opened.getComponent().getClassName());
            // The reading screen receives the quiz id in paramKey and, in param1Key, text that
            // includes the quiz name.
            assertEquals("q2", opened.getStringExtra(AppConstants.paramKey));
            assertTrue(opened.getStringExtra(AppConstants.param1Key).contains("Fire drill"));
            ActivityController<QuizLearningActivity> readingScreen = Robolectric.buildActivity(QuizLearningActivity.class, opened).setup();
            QuizLearningActivity reading = readingScreen.get();
            // The document list fills off the main thread, so it is awaited with at least one row.
            RecyclerView docs = listed(reading.findViewById(R.id.recyclerview), 1);
            assertEquals("Exits", ((TextView) docs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_title)).getText().toString());
            // a time_spent document shows the time spent on it
            TextView spent = docs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_time);
            assertEquals(View.VISIBLE, spent.getVisibility());
            // Nothing has been read yet, so the time spent shows 0 and the quiz cannot start.
            assertEquals("0", spent.getText().toString());
            assertFalse(reading.findViewById(R.id.start_quiz).isEnabled());

            // The document is read to the end of its 20 s; then the quiz can start.
            docs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.wrapper_layout).performClick();
            // A PDF document opens QuizPDFActivity.
            Intent read = shadowOf(reading).getNextStartedActivity();
            assertEquals(QuizPDFActivity.class.getName(), read.getComponent().getClassName());
            // The reading screen is paused and stopped, as it would be when covered.
            // restart().resume() below replays coming back to it.
            readingScreen.pause().stop();
            ActivityController<QuizPDFActivity> pdf = Robolectric.buildActivity(QuizPDFActivity.class, read).setup();
            TextView counter = pdf.get().findViewById(R.id.textview_counts);
            // Waits up to 500 settle passes until the counter shows minutes as "00: ". For 20 s,
            // the minutes part is 00.
            for (int i = 0; i < 500 && !counter.getText().toString().startsWith("00: "); i++) PortalLogin.settle(1);
            assertTrue(counter.getText().toString(), counter.getText().toString().startsWith("00: "));
            // The document has 20 s to read. After 10 s the reader is still open.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertFalse(pdf.get().isFinishing());
            // A further 11 s makes 21 s, past the 20 s, and the reader finishes itself.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
            assertTrue(pdf.get().isFinishing());
            // The reader is torn down before the reading screen resumes, so the screen sees the
            // reading as done.
            pdf.pause().stop().destroy();
            readingScreen.restart().resume();
            // Polls up to 500 times, advancing the looper 100 ms each pass, until Start becomes
            // enabled.
            for (int i = 0; i < 500 && !reading.findViewById(R.id.start_quiz).isEnabled(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertTrue(reading.findViewById(R.id.start_quiz).isEnabled());
            reading.findViewById(R.id.start_quiz).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // the click's debounce is lifted on the main thread
            Intent quiz = shadowOf(reading).getNextStartedActivity();
            // The quiz opens with the same quiz id, q2.
            assertEquals(QuizQuestionActivity.class.getName(), quiz.getComponent().getClassName());
            assertEquals("q2", quiz.getStringExtra(AppConstants.paramKey));
        } finally {
            server.stop(0);
        }
    }

    /**
     * Checks a link document whose time_to_read is 3725 s, which is 62 × 60 + 5, or 62 min 5 s.
     * The timer must show all 62 minutes rather than fold them into an hour.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void aLinkShowsAllItsTimeLeft() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The link points at port 1 on the loopback address and is never fetched. The test reports
        // the page as finished itself.
        server.createContext("/api/v2.1/a/assigned-quiz-list/T1", exchange -> PortalLogin.answer(exchange, "{\"data\":[{\"level_id\":\"L1\",\"quizes\":["
                + "{\"auto_id\":\"q3\",\"quiz_name\":\"Site rules\",\"level_id\":\"L1\",\"topic_id\":\"T1\",\"no_of_questions\":1,\"type\":\"fixed\","
                + "\"start_date\":\"2020-01-01T00:00:00Z\",\"end_date\":\"2099-06-30T00:00:00Z\",\"show_no_of_ques\":\"1\",\"show_correct_ans\":\"immediately\","
                + "\"docs\":[{\"type\":\"link\",\"name\":\"Rules\",\"link\":\"http://127.0.0.1:1/rules\",\"order\":1,\"quiz_id\":\"q3\",\"time_to_read\":3725,\"validation\":\"time_spent\"}]}]}]}"));
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
            PortalLogin.setUpAnswering(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"is_quiz_allowed\":\"1\",\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\"", "/assigned-topic-list", "[{\"topic_id\":\"T1\",\"topic_name\":\"Safety\",\"is_public\":\"0\",\"levels\":[{\"auto_id\":\"L1\",\"levels_name\":\"Level 1\"}]}]");
            shadowOf(app).clearNextStartedActivities();
            Intent intent = new Intent(app, LevelsActivity.class).putExtra(AppConstants.paramKey, "Safety")
                    .putExtra(AppConstants.param1Key, new ArrayList<>(Collections.singletonList("Level 1"))).putExtra(AppConstants.param2Key, "T1");
            LevelsActivity screen = Robolectric.buildActivity(LevelsActivity.class, intent).setup().get();
            // Waits up to 500 settle passes for L1's quizzes to be stored.
            for (int i = 0; i < 500 && dataManager.getAssignedQuizzes("L1") == null; i++) PortalLogin.settle(1);
            // Two rows are awaited, the header and q3, so the quiz sits at position 1.
            RecyclerView list = quizTab(screen, 2);
            list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_wrapper).performClick();
            ActivityController<QuizLearningActivity> readingScreen = Robolectric.buildActivity(QuizLearningActivity.class, shadowOf(app).getNextStartedActivity()).setup();
            QuizLearningActivity reading = readingScreen.get();
            RecyclerView docs = listed(reading.findViewById(R.id.recyclerview), 1);

            // The link's page loads and is read for 5 s of its 62 min 5 s: the timer counts the hour's minutes too.
            docs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.wrapper_layout).performClick();
            Intent link = shadowOf(reading).getNextStartedActivity();
            assertEquals(QuizWebViewActivity.class.getName(), link.getComponent().getClassName());
            // The reading screen is paused and stopped, as it would be when the link page covers
            // it.
            readingScreen.pause().stop();
            ActivityController<QuizWebViewActivity> page = Robolectric.buildActivity(QuizWebViewActivity.class, link).setup();
            WebView web = page.get().findViewById(R.id.webView);
            // Calls the WebView client's onPageFinished directly, in place of a real page load.
            shadowOf(web).getWebViewClient().onPageFinished(web, "http://127.0.0.1:1/rules");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // After 5 s, 3725 − 5 = 3720 s remain, which is 62 min 0 s, shown as "62: 00".
            assertEquals("62: 00", ((TextView) page.get().findViewById(R.id.textview_timer)).getText().toString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void theDrawersQuizOpensTheLearningScreenOnly() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The server has no contexts, so HttpServer answers any request with 404. Only the answers
        // set up by setUpAnswering are given.
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // setUpAnswering returns the dashboard activity whose drawer menu is used below.
            Activity dashboard = PortalLogin.setUpAnswering(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"is_quiz_allowed\":\"1\",\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\"", "/assigned-topic-list", "[{\"topic_id\":\"T1\",\"topic_name\":\"Safety\",\"is_public\":\"0\",\"levels\":[{\"auto_id\":\"L1\",\"levels_name\":\"Level 1\"}]}]");
            shadowOf(app).clearNextStartedActivities();
            ((NavigationView) dashboard.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.quiz, 0);
            // Lets the drawer's action run before the started activities are read.
            PortalLogin.settle(10);
            // The first started activity must be the topics screen, NewLearningActivity. The null
            // after it shows that nothing else was started.
            assertEquals(NewLearningActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            server.stop(0);
        }
    }

    /** The level's Quiz tab, once its list holds at least the given rows. */
    private static RecyclerView quizTab(LevelsActivity screen, int rows) throws InterruptedException {
        ((BottomNavigationBar) screen.findViewById(R.id.bottom_navigation)).selectTab(3);
        // The Pending tab's fragment may not have a view yet, so list stays null until one does.
        // Up to 500 passes each sleep 10 ms, advance the looper 100 ms and scan the fragments
        // again. If several PendingQuiz fragments have views, the last one wins. Once the limit is
        // reached, the list may be null or hold fewer rows.
        RecyclerView list = null;
        for (int i = 0; i < 500 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() < rows); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof PendingQuiz && f.getView() != null) list = f.getView().findViewById(R.id.recyclerview);
            }
        }
        // A final idle runs the tasks still queued, so the rows are bound before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** The list, once its adapter (loaded on a background thread) holds at least the given rows. */
    private static RecyclerView listed(RecyclerView list, int rows) throws InterruptedException {
        // Same wait as in quizTab, but on a list that already exists: up to 500 passes until its
        // adapter holds the given rows. If the limit is reached, the list is returned short.
        for (int i = 0; i < 500 && (list.getAdapter() == null || list.getAdapter().getItemCount() < rows); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * Seeds a started q1 and a completed q2 for level L1, then opens the topics screen. Level 1's
     * marker must carry the yellow DARKEN filter that marks it as started.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void aLevelWithAStartedQuizShowsAsStartedInTheTopicsList() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
            PortalLogin.setUpAnswering(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"is_quiz_allowed\":\"1\",\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\"", "/assigned-topic-list", "[{\"topic_id\":\"T1\",\"topic_name\":\"Safety\",\"is_public\":\"0\",\"levels_count\":\"1\",\"levels\":[{\"auto_id\":\"L1\",\"levels_name\":\"Level 1\"}]}]");
            // Level 1's first quiz was started and left; its second one was completed.
            String[][] rows = {{"q1", "start"}, {"q2", "Completed"}};
            // Each status row gets the id "T1_L1" followed by the quiz id, for example T1_L1q1,
            // along with its topic, level, quiz and status.
            for (String[] row : rows) {
                AssignedTopicsLevelsStatus status = new AssignedTopicsLevelsStatus();
                status.setId("T1_L1" + row[0]);
                status.setTopic_id("T1");
                status.setLevel_id("L1");
                status.setQuiz_id(row[0]);
                status.setQuiz_status(row[1]);
                dataManager.saveAssignedTopicsLevelsStatus(status);
            }

            // The topics screen is built without extras and reads the seeded statuses.
            NewLearningActivity screen = Robolectric.buildActivity(NewLearningActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView topics = screen.findViewById(R.id.recyclerview);
            // Position 0 is topic T1, and text_one is the view whose background colours Level 1.
            View levelOne = topics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_one);
            // Started is yellow (pending would be grey).
            assertEquals(new PorterDuffColorFilter(app.getColor(R.color.colorYellowActive), PorterDuff.Mode.DARKEN), levelOne.getBackground().getCurrent().getColorFilter());
        } finally {
            // In finally, so the port is freed even when the colour assertion fails.
            server.stop(0);
        }
    }
}
