/*
 * Drives one quiz attempt from start to finish against a local HTTP server on a free loopback
 * port. The server answers the level's quiz list and records each body posted to the attempt
 * endpoint. The test opens the levels screen and polls until the quiz is stored and listed, then
 * opens the quiz and answers both questions through the two helpers. It confirms the submit dialog
 * and checks the submission screen, the level status and the stored answer rows. Last, it calls
 * the upload directly, waits until the rows are marked synced and checks the single post.
 */
package competent.groove.feetport.ui.Quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.ui.userlogin.PortalLogin;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.QuizAnalytics;
import competent.groove.feetport.ui.Quiz.fragments.PendingQuiz;
import competent.groove.feetport.ui.Quiz.newlearningmodule.LevelsActivity;
import competent.groove.feetport.utils.AppConstants;

/**
 * Taking a two-question quiz whose results come after completion, opened from its level's quiz list: each chosen option is stored as an answer row,
 * the submit prompt marks the quiz Completed and opens the submission screen, and the sync posts both answers.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTakeTest {

    /** The level's quiz as a/assigned-quiz-list sends it: two questions, results after completion, nothing to read. */
    private static final String QUIZ = "{\"auto_id\":\"q9\",\"level_id\":\"L1\",\"topic_id\":\"T1\",\"quiz_name\":\"Safety\",\"no_of_questions\":2,"
            + "\"type\":\"fixed\",\"start_date\":\"2020-01-01T00:00:00Z\",\"end_date\":\"2099-06-30T00:00:00Z\",\"no_of_attempts\":\"1\","
            + "\"allow_skipping_ques\":1,\"allow_changing_ans\":0,\"show_no_of_ques\":\"1\",\"show_correct_ans\":\"after_quiz_completion\",\"docs\":[],\"questions\":["
            + "{\"quiz_id\":\"q9\",\"ques_id\":\"101\",\"question\":\"Wear a helmet?\",\"answer_key\":\"a1\",\"answers\":["
            + "{\"auto_id\":\"a1\",\"ques_id\":\"101\",\"answer\":\"Yes\"},{\"auto_id\":\"a2\",\"ques_id\":\"101\",\"answer\":\"No\"}]},"
            + "{\"quiz_id\":\"q9\",\"ques_id\":\"102\",\"question\":\"Fire exit?\",\"answer_key\":\"b2\",\"answers\":["
            + "{\"auto_id\":\"b1\",\"ques_id\":\"102\",\"answer\":\"Lift\"},{\"auto_id\":\"b2\",\"ques_id\":\"102\",\"answer\":\"Stairs\"}]}]}";

    @Test
    @Config(qualifiers = "h1600dp")
    public void answeringBothQuestionsStoresSubmitsAndSendsTheAnswers() throws Exception {
        // Synchronized because the server's handler thread adds bodies while the test thread reads
        // them; each entry is one raw request body decoded as UTF-8.
        List<String> posted = Collections.synchronizedList(new ArrayList<>());
        // Port 0 lets the system pick a free port and backlog 0 takes the default; once started,
        // the server answers on its own threads while the test polls.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Keeps every attempt upload so the end of the test can count the posts and parse the
        // first one.
        server.createContext("/api/v2.0/a/quiz/attempt", exchange -> {
            posted.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            PortalLogin.answer(exchange, "{\"status\":true}");
        });
        // The reply wraps the single QUIZ inside level L1, the level id the levels screen is
        // opened for below.
        server.createContext("/api/v2.1/a/assigned-quiz-list/T1", exchange -> PortalLogin.answer(exchange, "{\"data\":[{\"level_id\":\"L1\",\"quizes\":[" + QUIZ + "]}]}"));
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
            // The first download stores the assigned topics (a/assigned-topic-list): the company has quizzes.
            PortalLogin.setUpAnswering(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"is_quiz_allowed\":\"1\",\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                    "\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"token\":\"t\"", "/assigned-topic-list", "[{\"topic_id\":\"T1\",\"topic_name\":\"Safety\",\"is_public\":\"0\",\"levels\":[{\"auto_id\":\"L1\",\"levels_name\":\"Level 1\"}]}]");
            shadowOf(app).clearNextStartedActivities(); // what setting up started; the test goes on elsewhere

            // As the topics list opens the topic; its levels screen downloads the level's quizzes.
            Intent level = new Intent(app, LevelsActivity.class).putExtra(AppConstants.paramKey, "Safety")
                    .putExtra(AppConstants.param1Key, new ArrayList<>(Collections.singletonList("Level 1"))).putExtra(AppConstants.param2Key, "T1");
            // setup() runs create, start and resume, so the download is under way before the
            // polling loop.
            LevelsActivity levels = Robolectric.buildActivity(LevelsActivity.class, level).setup().get();
            // Up to 500 rounds of settle(1) until the level's quizzes are stored; null means the
            // download has not finished yet.
            for (int i = 0; i < 500 && dataManager.getAssignedQuizzes("L1") == null; i++) PortalLogin.settle(1);
            ((BottomNavigationBar) levels.findViewById(R.id.bottom_navigation)).selectTab(3); // Quiz
            RecyclerView list = null;
            // Waits until the pending-quiz list holds at least two items. The fragment is searched
            // again each round because it can attach after the tab switch. Each round sleeps 10 ms
            // of real time for the background download and advances the looper clock by 100 ms.
            for (int i = 0; i < 500 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                for (Fragment f : levels.getSupportFragmentManager().getFragments()) {
                    if (f instanceof PendingQuiz && f.getView() != null) list = f.getView().findViewById(R.id.recyclerview);
                }
            }
            // Runs what is still queued, so the view holders exist before one is fetched by
            // position.
            shadowOf(Looper.getMainLooper()).idle();
            // The quiz row sits at position 1, under the "Pending" row at 0, which is why the wait
            // above asked for two items.
            list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_wrapper).performClick(); // under "Pending"
            // The click starts the question screen through the application, so the intent is read
            // from the application's shadow and its extras are passed on when the activity is
            // built.
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(QuizQuestionActivity.class.getName(), intent.getComponent().getClassName());
            QuizQuestionActivity screen = Robolectric.buildActivity(QuizQuestionActivity.class, intent).setup().get();

            // The question loads asynchronously, so the counter is only checked once the expected
            // text shows; "1/2" is the current position over the total.
            waitFor(screen, "Wear a helmet?");
            assertEquals("1/2", screen.textview_counts.getText().toString());
            choose(screen, "Yes");
            screen.btn_next.performClick();
            waitFor(screen, "Fire exit?");
            assertEquals("2/2", screen.textview_counts.getText().toString());
            choose(screen, "Stairs");
            // Next on the last question asks for submission instead of showing another question.
            screen.btn_next.performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // getLatestAlertDialog returns the most recently shown dialog, so the submit prompt
            // must be the last dialog the screen opened.
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Ready to submit?", shadowOf(prompt).getTitle().toString());
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(screen.isFinishing());
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(QuizSubmissionActivity.class.getName(), next.getComponent().getClassName());
            QuizSubmissionActivity submitted = Robolectric.buildActivity(QuizSubmissionActivity.class, next).setup().get();
            // Only the opening of the message is compared; the text after it is left unchecked.
            assertTrue(((TextView) submitted.findViewById(R.id.text_message)).getText().toString().startsWith("Results will be declared on"));
            assertEquals("Completed", dataManager.getTopicLevelStatuses("L1").get(0).getQuiz_status());

            // Answer rows are keyed as quiz id, underscore, question id: q9 and 101 give q9_101.
            QuizAnalytics first = dataManager.getQuizAnalytics("q9_101");
            QuizAnalytics second = dataManager.getQuizAnalytics("q9_102");
            assertEquals("a1", first.getAnswer_id());
            assertEquals("Yes", first.getAnswer_value());
            assertEquals("b2", second.getAnswer_id());
            assertEquals("Stairs", second.getAnswer_value());
            assertEquals(2, dataManager.getQuestionAttemptedCount("q9"));

            // What the sync service does once its queue is empty.
            FPApplication.get(app).getComponent().getSyncQuizData().uploadQuizAnalytics();
            // The upload completes off the main thread; the loop checks every 10 ms, for up to 500
            // rounds, until the second row's synced status leaves 0.
            for (int i = 0; i < 500 && dataManager.getQuizAnalytics("q9_102").getSynced_status() == 0; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Exactly one post: both answers of the quiz travel in a single request.
            assertEquals(1, posted.size());
            // The body's data field is a JSON string that itself holds an array, so it is parsed
            // twice: once as the outer object, then as the array text.
            JSONArray sent = new JSONArray(new JSONObject(posted.get(0)).getString("data"));
            // The first array entry groups one quiz: its own data holds the answers and its meta
            // names the quiz.
            JSONArray answers = sent.getJSONObject(0).getJSONArray("data");
            assertEquals(2, answers.length());
            assertEquals("q9", sent.getJSONObject(0).getJSONObject("meta").getString("quiz_id"));
            assertEquals(1, dataManager.getQuizAnalytics("q9_101").getSynced_status());
            assertEquals(1, dataManager.getQuizAnalytics("q9_102").getSynced_status());
        } finally {
            // Delay 0 releases the port at once, also when an assertion above has failed.
            server.stop(0);
        }
    }

    /**
     * Polls up to 500 times, sleeping 10 ms and advancing the looper 100 ms each round, until the
     * question matches; if it never does, the final assert reports the text actually shown.
     */
    private static void waitFor(QuizQuestionActivity screen, String question) throws InterruptedException {
        for (int i = 0; i < 500 && !question.contentEquals(screen.text_question.getText()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(question, screen.text_question.getText().toString());
    }

    /**
     * Clicks every option button whose label equals the given text; each option is a row inside
     * layout_options_wrapper holding one btn_option.
     */
    private static void choose(QuizQuestionActivity screen, String option) {
        for (int i = 0; i < screen.layout_options_wrapper.getChildCount(); i++) {
            Button button = screen.layout_options_wrapper.getChildAt(i).findViewById(R.id.btn_option);
            if (option.contentEquals(button.getText())) button.performClick();
        }
        // Idles so the work the click posted runs before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
