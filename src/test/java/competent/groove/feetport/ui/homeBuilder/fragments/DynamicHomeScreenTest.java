/*
 * Drives the dashboard's dynamic home screens against a local HTTP server whose single "/" context
 * records each request and answers from PortalLogin.emptyAnswer, overriding a few endpoints per
 * test. Every test derives its home-screen JSON from SCREENS by substring edits, opens the
 * dashboard with openDashboard or the same inline steps, and lays out the home RecyclerView at
 * 1080×1920 so rows exist. It then taps cards, slides or filters and checks the started intent,
 * the card screen's texts, dialogs or positions. Test threads poll the shared, thread-safe asked
 * list in 10 ms steps while idling the main looper until the expected request appears.
 */
package competent.groove.feetport.ui.homeBuilder.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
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
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.ui.dashboard.DashBoardActivity;
import competent.groove.feetport.ui.homeBuilder.adapter.DynamicHomeAdapter;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardView2Activity;
import competent.groove.feetport.ui.userlogin.PortalLogin;

/**
 * The home builder: the dashboard's download brings the dynamic home screens; the first tab shows its screen under
 * its own title, and a cards section, loaded from the server, opens the card screen with its group values.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicHomeScreenTest {

    /**
     * Holds five tabs, of which only h1 is dynamic. Its one header, "Regions", holds the single
     * card b1, which has module_type dashboards and a cards data provider on the visits
     * collection. The other four come from screen() with indexes 1 to 4. Tests edit this text by
     * substring, so "{\"uuid\":\"b1\"" and "]}]}," must each occur once; the latter is where h1's
     * body, menu and tab close.
     */
    private static final String SCREENS = "{\"data\":[{\"uuid\":\"h1\",\"key\":\"sales\",\"label\":\"Sales Board\",\"type\":\"dynamic\","
            + "\"icon\":\"home\",\"index\":0,\"menu\":[{\"uuid\":\"m1\",\"layout\":\"card\",\"is_header\":true,\"header_label\":\"Regions\","
            + "\"body\":[{\"uuid\":\"b1\",\"layout\":\"card\",\"icon\":\"home\",\"module_type\":\"dashboards\",\"graph_description\":\"\",\"card_layout\":{\"label\":\"Visits by region\",\"size\":\"card_100\",\"text_color\":\"#FFFFFF\",\"header_text_color\":\"#FFFFFF\",\"bg_color_grad_1\":\"#3F51B5\",\"bg_color_grad_2\":\"#303F9F\"},"
            + "\"data_provider\":{\"configuration\":{\"type\":\"cards\",\"collection\":\"visits\",\"help_content\":\"\"}}}]}]},"
            + screen("h2", "alerts", 1) + "," + screen("h3", "activities", 2) + "," + screen("h4", "calendar", 3) + ","
            + screen("h5", "contacts", 4) + "]}";

    @Test
    public void theDynamicTabIsTitledAndItsCardsSectionShowsTheGroupValues() throws Exception {
        List<String> asked = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Each entry is the path, a space, then the request body. Later checks match on either
        // part.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(path + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String body = PortalLogin.emptyAnswer(path);
            if (path.endsWith("/dynamic-home-screens")) body = SCREENS;
            if (path.endsWith("/get-dynamic-dashboard-data/cards")) {
                // One primary group, Region, with two secondary groups. The card screen is
                // expected to show all five of these texts.
                body = "{\"uuid\":\"c1\",\"status\":1,\"last_updated\":\"today\",\"data\":[{\"primary_group\":\"Region\","
                        + "\"inner_data\":[{\"sec_group\":\"North\",\"value\":\"120\"},{\"sec_group\":\"South\",\"value\":\"95\"}]}]}";
            }
            PortalLogin.answer(exchange, body);
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"",
                    "\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"token\":\"t\"");
            // Location permission is granted before the dashboard is built.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

            DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
            // Polls up to 1000 times, about 10 s, until a request path contains
            // /assigned-beat-plan.
            for (int i = 0; i < 1000 && asked.stream().noneMatch(a -> a.contains("/assigned-beat-plan")); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            Thread.sleep(200); // the download's last answer rebuilds the tabs
            shadowOf(Looper.getMainLooper()).idle();
            DynamicHomeScreenFragment home = null;
            // Keeps the last added DynamicHomeScreenFragment in the manager's list.
            for (Fragment f : dashboard.getSupportFragmentManager().getFragments()) {
                if (f instanceof DynamicHomeScreenFragment && f.isAdded()) home = (DynamicHomeScreenFragment) f;
            }
            assertNotNull(asked.toString(), home);
            // The action bar title comes from h1's label.
            assertEquals("Sales Board", dashboard.getSupportActionBar().getTitle().toString());

            RecyclerView screen = home.getView().findViewById(R.id.rcyDynamicHome);
            // An exact measure and layout pass makes the RecyclerView create its rows, which the
            // view search below needs.
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 1080, 1920);
            RecyclerView section = PortalLogin.views(screen, RecyclerView.class).stream() // the open section's cards
                    .filter(r -> r.getAdapter() instanceof DynamicHomeAdapter).findFirst().orElse(null);
            assertNotNull(section);
            shadowOf(app).clearNextStartedActivities(); // login has started the intro; the test goes on at the dashboard
            section.getChildAt(0).performClick(); // the "Visits by region" card
            Intent card = null;
            // Polls up to 500 times, about 5 s, for the intent the card tap starts.
            for (int i = 0; i < 500 && card == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                card = shadowOf(dashboard).getNextStartedActivity();
            }
            assertNotNull(asked.toString(), card);
            assertEquals(CardView2Activity.class.getName(), card.getComponent().getClassName());

            // Building from the tapped intent passes its extras on to the card screen.
            CardView2Activity cards = Robolectric.buildActivity(CardView2Activity.class, card).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Visits by region", cards.getSupportActionBar().getTitle().toString());
            RecyclerView list = cards.findViewById(R.id.rcyHomeBuilderCardView);
            // A spec of 0 means UNSPECIFIED mode with size 0. The layout call then fixes the
            // bounds at 1080×2000 so the rows bind.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 2000);
            List<TextView> views = PortalLogin.views(list, TextView.class);
            List<String> texts = new ArrayList<>();
            for (TextView t : views) texts.add(t.getText().toString());
            // containsAll ignores order and any extra texts, such as headers.
            assertTrue(texts.toString(), texts.containsAll(List.of("Region", "North", "120", "South", "95")));
        } finally {
            server.stop(0);
        }
    }

    /** A slide whose shortcut has a link and no open_in: a tap hands the link to another app. */
    @Test
    public void aSlideWithALinkAndNoOpenInOpensTheLink() throws Exception {
        // Keeps SCREENS up to b1's opening brace and from h1's closing "]}]}," on, putting one
        // slideshow item in b1's place. Its single slide has a shortcut that names only a link.
        String slides = SCREENS.substring(0, SCREENS.indexOf("{\"uuid\":\"b1\"")) + "{\"uuid\":\"s1\",\"layout\":\"slideshow\","
                + "\"slider_layout\":{\"date_position\":\"TOP_LEFT\",\"date_color\":\"#000000\",\"text_color\":\"#000000\"},"
                + "\"data_provider\":{\"items\":[{\"image\":\"\",\"text\":\"Offer\",\"date\":\"today\",\"shortcut\":{\"link\":\"http://127.0.0.1/offer\"}}]}}"
                + SCREENS.substring(SCREENS.indexOf("]}]},"));
        List<String> asked = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(path);
            PortalLogin.answer(exchange, path.endsWith("/dynamic-home-screens") ? slides : PortalLogin.emptyAnswer(path));
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"",
                    "\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"token\":\"t\"");
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
            for (int i = 0; i < 1000 && asked.stream().noneMatch(a -> a.contains("/assigned-beat-plan")); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            DynamicHomeScreenFragment home = null;
            for (Fragment f : dashboard.getSupportFragmentManager().getFragments()) {
                if (f instanceof DynamicHomeScreenFragment && f.isAdded()) home = (DynamicHomeScreenFragment) f;
            }
            RecyclerView screen = home.getView().findViewById(R.id.rcyDynamicHome);
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 1080, 1920);
            // get(0) takes the first ViewPager found under the home list and throws if there is
            // none.
            ViewPager slider = PortalLogin.views(screen, ViewPager.class).get(0);
            shadowOf(app).clearNextStartedActivities();
            slider.getChildAt(0).performClick();
            // The intent is read right after the click with no idle, so the tap must start the
            // activity synchronously.
            Intent link = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals("http://127.0.0.1/offer", link.getDataString());
        } finally {
            server.stop(0);
        }
    }

    /** A slide layout that names no date position: the slide still shows. */
    @Test
    public void aSlideWhoseLayoutHasNoDatePositionShows() throws Exception {
        // Built the same way as the link test, but slider_layout has no date_position and the
        // slide has no shortcut.
        String slides = SCREENS.substring(0, SCREENS.indexOf("{\"uuid\":\"b1\"")) + "{\"uuid\":\"s1\",\"layout\":\"slideshow\","
                + "\"slider_layout\":{\"date_color\":\"#000000\",\"text_color\":\"#000000\"},"
                + "\"data_provider\":{\"items\":[{\"image\":\"\",\"text\":\"Offer\",\"date\":\"today\"}]}}"
                + SCREENS.substring(SCREENS.indexOf("]}]},"));
        List<String> asked = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(path);
            PortalLogin.answer(exchange, path.endsWith("/dynamic-home-screens") ? slides : PortalLogin.emptyAnswer(path));
        });
        server.start();
        try {
            RecyclerView screen = homeScreen(openDashboard(server, asked));
            ViewPager slider = PortalLogin.views(screen, ViewPager.class).get(0);
            List<String> texts = new ArrayList<>();
            // Only the slider's own TextViews are searched for the slide's text.
            for (TextView t : PortalLogin.views(slider, TextView.class)) texts.add(t.getText().toString());
            assertTrue(texts.toString(), texts.contains("Offer"));
        } finally {
            server.stop(0);
        }
    }

    /** A list card whose rows the server has since emptied: after a refresh, the card opens again without rows. */
    @Test
    public void aListCardRefreshedToNoRowsOpensAgain() throws Exception {
        // The single "\"type\":\"cards\"" becomes a list card with an empty dashboard_list.
        String lists = SCREENS.replace("\"type\":\"cards\"", "\"type\":\"list\",\"dashboard_list\":{\"data\":[]}");
        List<String> asked = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(path);
            String body = PortalLogin.emptyAnswer(path);
            if (path.endsWith("/dynamic-home-screens")) body = lists;
            if (path.endsWith("/get-dynamic-dashboard-data/list")) {
                // The current path is already in asked, so the count is 1 on the first list
                // request. That request gets one Region row with a North column; every later list
                // request gets empty data.
                body = asked.stream().filter(a -> a.endsWith("/list")).count() == 1
                        ? "{\"uuid\":\"c1\",\"status\":1,\"data\":[{\"primary_group\":\"Region\",\"columns\":[{\"label\":\"North\"}]}]}"
                        : "{\"uuid\":\"c1\",\"status\":1,\"data\":[]}";
            }
            PortalLogin.answer(exchange, body);
        });
        server.start();
        try {
            Intent card = tapFirstCard(openDashboard(server, asked), asked);
            CardView2Activity cards = Robolectric.buildActivity(CardView2Activity.class, card).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // refresh returns once a second list request has been made and its answer has had time
            // to apply.
            refresh(cards, asked);

            // A fresh card screen is built from the same intent after the server's rows went
            // empty, and its table must still be visible.
            CardView2Activity again = Robolectric.buildActivity(CardView2Activity.class, card).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, again.findViewById(R.id.tableLayout).getVisibility());
        } finally {
            server.stop(0);
        }
    }

    /** A link card whose configuration names no link: a tap opens nothing, and the home screen stays. */
    @Test
    public void aLinkCardWithoutALinkOpensNothing() throws Exception {
        // Makes b1 a link card while its configuration still names no link.
        String links = SCREENS.replace("\"module_type\":\"dashboards\"", "\"module_type\":\"link\"");
        List<String> asked = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(path);
            PortalLogin.answer(exchange, path.endsWith("/dynamic-home-screens") ? links : PortalLogin.emptyAnswer(path));
        });
        server.start();
        try {
            DashBoardActivity dashboard = openDashboard(server, asked);
            // Passing null skips the wait and the non-null check, so this is whatever one click
            // and one idle started.
            assertNull(tapFirstCard(dashboard, null));
            assertEquals("Sales Board", dashboard.getSupportActionBar().getTitle().toString());
        } finally {
            server.stop(0);
        }
    }

    /** A graph card whose graph request the server fails: the card's summary tells the user. */
    @Test
    public void aGraphCardWhoseGraphRequestFailsShowsTheError() throws Exception {
        // Makes b1 a graphical pie card with graph_id 3 and adds an empty match_condition to its
        // configuration.
        String graphs = SCREENS.replace("\"graph_description\":\"\"", "\"graph_description\":\"\",\"is_graphical_data\":true,\"graph_id\":3,"
                + "\"graph_config\":{\"graph_type\":\"pie\"}").replace("\"collection\":\"visits\"", "\"collection\":\"visits\",\"match_condition\":{}");
        List<String> asked = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(path);
            // Answers /my-dashboard with status 500; a length of -1 means no body. The return
            // skips the normal answer.
            if (path.endsWith("/my-dashboard")) {
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
                return;
            }
            String body = PortalLogin.emptyAnswer(path);
            if (path.endsWith("/dynamic-home-screens")) body = graphs;
            if (path.endsWith("/get-dynamic-dashboard-data/cards")) {
                body = "{\"uuid\":\"c1\",\"status\":1,\"data\":[{\"primary_group\":\"Region\",\"inner_data\":[{\"sec_group\":\"North\",\"value\":\"120\"}]}]}";
            }
            PortalLogin.answer(exchange, body);
        });
        server.start();
        try {
            Intent card = tapFirstCard(openDashboard(server, asked), asked);
            Robolectric.buildActivity(CardView2Activity.class, card).setup();
            // Waits up to about 5 s until /my-dashboard has been asked, then gives 100 ms plus an
            // idle for the failure to reach the main thread.
            for (int i = 0; i < 500 && asked.stream().noneMatch(a -> a.endsWith("/my-dashboard")); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            // Takes the latest dialog shown. Its texts must include "Internal Server Error", the
            // standard reason phrase for status 500.
            Dialog error = ShadowDialog.getLatestDialog();
            assertNotNull(asked.toString(), error);
            List<String> texts = new ArrayList<>();
            for (TextView t : PortalLogin.views(error.getWindow().getDecorView(), TextView.class)) texts.add(t.getText().toString());
            assertTrue(texts.toString(), texts.contains("Internal Server Error"));
        } finally {
            server.stop(0);
        }
    }

    /** A list card whose refreshed answer doesn't read as a list: the card tells the user. */
    @Test
    public void aListCardWhoseRefreshDoesNotReadShowsAnError() throws Exception {
        // Same setup as the refreshed-to-empty list test, except that the second list answer's
        // data is the string "none" instead of an array.
        String lists = SCREENS.replace("\"type\":\"cards\"", "\"type\":\"list\",\"dashboard_list\":{\"data\":[]}");
        List<String> asked = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(path);
            String body = PortalLogin.emptyAnswer(path);
            if (path.endsWith("/dynamic-home-screens")) body = lists;
            if (path.endsWith("/get-dynamic-dashboard-data/list")) {
                body = asked.stream().filter(a -> a.endsWith("/list")).count() == 1
                        ? "{\"uuid\":\"c1\",\"status\":1,\"data\":[{\"primary_group\":\"Region\",\"columns\":[{\"label\":\"North\"}]}]}"
                        : "{\"uuid\":\"c1\",\"status\":1,\"data\":\"none\"}";
            }
            PortalLogin.answer(exchange, body);
        });
        server.start();
        try {
            Intent card = tapFirstCard(openDashboard(server, asked), asked);
            CardView2Activity cards = Robolectric.buildActivity(CardView2Activity.class, card).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            refresh(cards, asked);
            List<String> texts = new ArrayList<>();
            // Searches the whole window's TextViews for the app's error_prompt string.
            for (TextView t : PortalLogin.views(cards.getWindow().getDecorView(), TextView.class)) texts.add(t.getText().toString());
            assertTrue(texts.toString(), texts.contains(cards.getString(R.string.error_prompt)));
        } finally {
            server.stop(0);
        }
    }

    /** A shortcut card that navigates to another tab's header and section: that tab opens with the section
     * at the top, under its header. */
    @Test
    public void aNavigateShortcutOpensItsTabAtTheSection() throws Exception {
        // Takes b1's card object on its own: from its opening brace up to where h1's body closes.
        String b1 = SCREENS.substring(SCREENS.indexOf("{\"uuid\":\"b1\""), SCREENS.indexOf("]}]},"));
        // Turns the card into a shortcut that navigates to tab h2, header t2 and section w9.
        String go = b1.replace("\"dashboards\"", "\"shortcut\",\"shortcut\":{\"module\":\"navigate\",\"tab\":\"h2\",\"header\":\"t2\",\"section\":\"w9\"}");
        StringBuilder weeks = new StringBuilder();
        // Makes 24 comma-separated copies of b1, with uuids w1 to w24 and labels "Week 1" to "Week
        // 24". The navigation target w9 is therefore the ninth card under "This month".
        for (int i = 1; i <= 24; i++) weeks.append(i > 1 ? "," : "").append(b1.replace("b1", "w" + i).replace("Visits by region", "Week " + i));
        // Puts the navigate shortcut in b1's place and replaces static h2 with a dynamic "Targets"
        // tab. That tab has header t1 "Today" holding card d1 and header t2 "This month" holding
        // the 24 week cards. The replace depends on screen() producing exactly the text used in
        // SCREENS.
        String navigate = SCREENS.replace(b1, go).replace(screen("h2", "alerts", 1), "{\"uuid\":\"h2\",\"key\":\"targets\",\"label\":\"Targets\","
                + "\"type\":\"dynamic\",\"icon\":\"home\",\"index\":1,\"menu\":[{\"uuid\":\"t1\",\"layout\":\"card\",\"is_header\":true,"
                + "\"header_label\":\"Today\",\"body\":[" + b1.replace("b1", "d1") + "]},{\"uuid\":\"t2\",\"layout\":\"card\",\"is_header\":true,"
                + "\"header_label\":\"This month\",\"body\":[" + weeks + "]}]}");
        List<String> asked = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(path);
            PortalLogin.answer(exchange, path.endsWith("/dynamic-home-screens") ? navigate : PortalLogin.emptyAnswer(path));
        });
        server.start();
        try {
            DashBoardActivity dashboard = openDashboard(server, asked);
            tapFirstCard(dashboard, null); // "Go to" Targets' "This month", its ninth week
            RecyclerView screen = homeScreen(dashboard);
            assertEquals("Targets", dashboard.getSupportActionBar().getTitle().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the list's move to the section
            // Finds the TextView showing "Week 9". If it is missing, week is null and the walk up
            // to its card throws.
            View week = PortalLogin.views(screen, TextView.class).stream()
                    .filter(t -> t.getText().toString().equals("Week 9")).findFirst().orElse(null);
            while (!(week.getParent() instanceof RecyclerView)) week = (View) week.getParent(); // its card
            // Both locations are window coordinates, so at[1] - top[1] is the card's distance from
            // the list's top edge.
            int[] at = new int[2], top = new int[2];
            screen.getLocationInWindow(top);
            week.getLocationInWindow(at);
            View pinned = ((ViewGroup) screen.getParent()).getChildAt(1); // "This month", pinned over the list
            assertEquals(pinned.getHeight() + ((View) week.getParent()).getPaddingTop(), at[1] - top[1]); // the first row's place
        } finally {
            server.stop(0);
        }
    }

    /** A card with more chip filters than its filter drawer shows at once: scrolled down and back, each row shows its own options
     * once, and Apply sends the option picked in the first row for that filter alone. */
    @Test
    public void scrolledChipFiltersShowAndSendOnlyTheirOwnOptions() throws Exception {
        // Builds eight chip filters, zone0 to zone7, labelled "Zone 0" to "Zone 7". The values are
        // eight matching arrays, each with the two options "North i" and "South i" for filter i.
        StringBuilder filter = new StringBuilder(), values = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            filter.append(i > 0 ? "," : "").append("{\"collection_col\":\"zone").append(i).append("\",\"type\":\"chips\",\"label\":\"Zone ").append(i).append("\"}");
            values.append(i > 0 ? "," : "").append("[{\"value\":\"North ").append(i).append("\"},{\"value\":\"South ").append(i).append("\"}]");
        }
        // Adds the filter array to b1's configuration, right after its collection.
        String filtered = SCREENS.replace("\"collection\":\"visits\"", "\"collection\":\"visits\",\"filter\":[" + filter + "]");
        List<String> asked = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(path + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String body = PortalLogin.emptyAnswer(path);
            if (path.endsWith("/dynamic-home-screens")) body = filtered;
            if (path.endsWith("/get-dynamic-dashboard-data/cards")) {
                body = "{\"uuid\":\"c1\",\"status\":1,\"data\":[{\"primary_group\":\"Region\",\"inner_data\":[{\"sec_group\":\"North\",\"value\":\"120\"}]}],"
                        + "\"filters_data\":[" + values + "]}";
            }
            PortalLogin.answer(exchange, body);
        });
        server.start();
        try {
            Intent card = tapFirstCard(openDashboard(server, asked), asked);
            CardView2Activity cards = Robolectric.buildActivity(CardView2Activity.class, card).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // The drawer is only 200 px tall, so few rows fit at once. Scrolling far down and back
            // makes rows be recycled and rebound for other filters before the first row is
            // checked.
            RecyclerView drawer = cards.findViewById(R.id.rcyFilter);
            drawer.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            drawer.layout(0, 0, 1080, 200);
            drawer.scrollBy(0, 100000);
            drawer.scrollBy(0, -100000);
            List<String> chips = new ArrayList<>();
            for (TextView t : PortalLogin.views(drawer.getChildAt(0).findViewById(R.id.chipLayout), TextView.class)) chips.add(t.getText().toString());
            // The first row must show exactly its own two options, with nothing left over from the
            // other filters bound into it.
            assertEquals(List.of("North 0", "South 0"), chips);

            PortalLogin.views(drawer.getChildAt(0).findViewById(R.id.chipLayout), TextView.class).get(0).performClick(); // "North 0"
            drawer.scrollBy(0, 100000); // down to the last filters, shown in the rows the first ones used
            // Counts earlier cards requests so the loop below waits for the one Apply sends.
            // "/cards " with its trailing space matches the path end followed by the body
            // separator.
            long before = asked.stream().filter(a -> a.contains("/cards ")).count();
            cards.findViewById(R.id.btnApplyFilter).performClick();
            for (int i = 0; i < 500 && asked.stream().filter(a -> a.contains("/cards ")).count() == before; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Takes the last cards request and its body after the first space. The body's "data"
            // field is a JSON string that holds the "filter" array.
            String applied = asked.stream().filter(a -> a.contains("/cards ")).reduce((a, b) -> b).get();
            JSONArray sent = new JSONObject(new JSONObject(applied.substring(applied.indexOf(' ') + 1)).getString("data")).getJSONArray("filter");
            List<String> picked = new ArrayList<>();
            // Collects the collection_col of each filter entry whose value text contains "North
            // 0". A missing value becomes "null" and does not match, so only zone0 should be
            // collected.
            for (int i = 0; i < sent.length(); i++) {
                if (String.valueOf(sent.getJSONObject(i).opt("value")).contains("North 0")) picked.add(sent.getJSONObject(i).getString("collection_col"));
            }
            assertEquals(sent.toString(), List.of("zone0"), picked);
        } finally {
            server.stop(0);
        }
    }

    /**
     * Logs in, grants location, builds the dashboard and polls up to about 10 s for the
     * /assigned-beat-plan request. These are the same steps the first test performs inline.
     */
    private static DashBoardActivity openDashboard(HttpServer server, List<String> asked) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"",
                "\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"token\":\"t\"");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        for (int i = 0; i < 1000 && asked.stream().noneMatch(a -> a.contains("/assigned-beat-plan")); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(200); // the download's last answer rebuilds the tabs
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard;
    }

    /** Taps the first card of the home screen's section; the screen it starts, waited for while asked is given. */
    private static Intent tapFirstCard(DashBoardActivity dashboard, List<String> asked) throws Exception {
        RecyclerView section = PortalLogin.views(homeScreen(dashboard), RecyclerView.class).stream()
                .filter(r -> r.getAdapter() instanceof DynamicHomeAdapter).findFirst().orElse(null);
        // Clears earlier recorded starts, such as the intro started by login, so the returned
        // intent comes from this tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        section.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent card = shadowOf(dashboard).getNextStartedActivity();
        // The loop runs only when asked is given. With null, the result is whatever the click and
        // one idle started, possibly null.
        for (int i = 0; asked != null && i < 500 && card == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            card = shadowOf(dashboard).getNextStartedActivity();
        }
        if (asked != null) assertNotNull(asked.toString(), card);
        return card;
    }

    /** The card screen's Refresh, waited for till the list is asked again. */
    private static void refresh(CardView2Activity cards, List<String> asked) throws Exception {
        // The first list request came when the card opened, so the loop waits up to about 5 s for
        // a second one. It then gives 100 ms plus an idle for the answer to apply.
        shadowOf(cards).clickMenuItem(R.id.refresh);
        for (int i = 0; i < 500 && asked.stream().filter(a -> a.endsWith("/list")).count() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home tab's screen, laid out on the phone. */
    private static RecyclerView homeScreen(DashBoardActivity dashboard) {
        // Keeps the last added home fragment in the list. If there is none, home stays null and
        // getView throws.
        DynamicHomeScreenFragment home = null;
        for (Fragment f : dashboard.getSupportFragmentManager().getFragments()) {
            if (f instanceof DynamicHomeScreenFragment && f.isAdded()) home = (DynamicHomeScreenFragment) f;
        }
        RecyclerView screen = home.getView().findViewById(R.id.rcyDynamicHome);
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        return screen;
    }

    /**
     * Builds a static tab whose label equals its key. For example, screen("h2", "alerts", 1) gives
     * {"uuid":"h2","key":"alerts","label":"alerts","type":"static","icon":"home","index":1}, the
     * exact text the navigate test replaces.
     */
    private static String screen(String uuid, String key, int index) {
        return "{\"uuid\":\"" + uuid + "\",\"key\":\"" + key + "\",\"label\":\"" + key + "\",\"type\":\"static\",\"icon\":\"home\",\"index\":" + index + "}";
    }
}
