package competent.groove.feetport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ScrollingView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

import competent.groove.feetport.server.OrganisationServer;
import competent.groove.feetport.ui.userlogin.LoginActivity;
import competent.groove.feetport.ui.userlogin.PortalLogin;

/**
 * The way in by touch on a phone of 360 by 740 dp: the splash's Start, the intro's Next, terms box and Finish, the
 * setup panel's link, each of the dashboard's tabs and the drawer. Each screen's controls and texts have a size and lie
 * on the screen (or in a list, pager or scroll view that can bring them there), and each tap lands on its control.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    @Test
    public void eachScreenFromTheStartIsUsableByTouch() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PortalLogin.settle(20);
        usable(splash);
        tap(splash, splash.findViewById(R.id.start));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        Application app = RuntimeEnvironment.getApplication(); // the user allows the app's permissions, location is on
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        OrganisationServer server = OrganisationServer.start();
        try {
            Activity intro = PortalLogin.next(PortalLogin.logIn(server.domain()));
            PortalLogin.settle(50);
            String finish = intro.getString(R.string.tab_name_finish);
            for (int i = 0; i < 20 && shown(intro, Button.class, finish) == null; i++) { // the last slide shows Finish
                usable(intro);
                tap(intro, shown(intro, Button.class, "Next"));
            }
            tap(intro, shown(intro, CheckBox.class, null));
            for (int i = 0; i < 500 && PortalLogin.loginAudited(); i++) PortalLogin.settle(1);
            usable(intro);
            tap(intro, shown(intro, Button.class, finish));

            Activity dashboard = PortalLogin.next(intro);
            TextView pullUp = null; // the setup panel's link, there once the first download is done
            for (int i = 0; i < 3000 && (pullUp == null || !pullUp.hasOnClickListeners()); i++) {
                PortalLogin.settle(1);
                pullUp = shown(dashboard, TextView.class, dashboard.getString(R.string.slilding_layout_collapse_text));
            }
            frames(dashboard.getWindow().getDecorView()); // the panel pulled up
            usable(dashboard);
            tap(dashboard, pullUp);
            PortalLogin.settle(50);
            List<View> tabs = PortalLogin.views(dashboard.findViewById(R.id.bottom_navigation), View.class);
            tabs.removeIf(tab -> !tab.getClass().getSimpleName().equals("FixedBottomNavigationTab"));
            assertEquals(5, tabs.size());
            for (View tab : tabs) {
                tap(dashboard, tab);
                PortalLogin.settle(100);
                usable(dashboard);
            }
            tap(dashboard, PortalLogin.views(dashboard.findViewById(R.id.toolbar), View.class).stream()
                    .filter(view -> view instanceof android.widget.ImageButton).findFirst().get()); // the drawer's toggle
            PortalLogin.settle(100);
            assertTrue(((DrawerLayout) dashboard.findViewById(R.id.drawer)).isDrawerOpen(dashboard.findViewById(R.id.navigation_view)));
            usable(dashboard);
        } finally {
            server.stop();
        }
    }

    /** Taps the view's middle as a finger would: the touch goes through the window and must reach the view. */
    private static void tap(Activity screen, View view) {
        assertNotNull("nothing to tap", view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = screen.getWindow().getDecorView();
        assertTrue(name(view) + " is not on the screen", view.getWidth() > 0 && view.getHeight() > 0
                && x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        View hit = hit(root, x, y);
        assertTrue(name(view) + " is under " + name(hit), hit != null && (hit == view || isAncestor(view, hit) || isAncestor(hit, view)));
        long now = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        frames(root);
    }

    /** Half a second of frames, as the screen draws them: a pager or panel the tap set moving comes to rest. */
    private static void frames(View root) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            root.draw(canvas);
        }
    }

    /** Each shown control and text has a size and lies on the screen, unless a list, pager or scroll view holds it. */
    private static void usable(Activity screen) {
        View root = screen.getWindow().getDecorView();
        check(root, new Rect(0, 0, root.getWidth(), root.getHeight()), false);
    }

    private static void check(View view, Rect screen, boolean scrolled) {
        if (view.getVisibility() != View.VISIBLE) return;
        boolean control = view.hasOnClickListeners() || view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (control) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            assertTrue(name(view) + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            assertTrue(name(view) + " is off the screen", scrolled || screen.contains(new Rect(at[0], at[1],
                    at[0] + view.getWidth(), at[1] + view.getHeight())));
        }
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        boolean scrolls = scrolled || view instanceof ScrollingView || view instanceof ScrollView
                || view instanceof AbsListView || view instanceof ViewPager || view instanceof android.widget.HorizontalScrollView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (group instanceof DrawerLayout && ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity != 0
                    && !((DrawerLayout) group).isDrawerOpen(child)) continue; // a closed drawer
            check(child, screen, scrolls || group instanceof SlidingUpPanelLayout && i == 1); // a panel pulled down

        }
    }

    /** The view a touch at (x, y) goes to first: the last drawn child under it that takes touches, deepest first. */
    private static View hit(View view, float x, float y) {
        if (view.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return null;
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = hit(((ViewGroup) view).getChildAt(i), x, y);
                if (found != null) return found;
            }
        }
        return view.isClickable() || view.hasOnClickListeners() ? view : null;
    }

    private static boolean isAncestor(View ancestor, View view) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == ancestor) return true;
        }
        return false;
    }

    /** The first shown view of the type and text whose left edge is on the screen (not on a pager's other page). */
    private static <T extends View> T shown(Activity screen, Class<T> type, String text) {
        int[] at = new int[2];
        for (T view : PortalLogin.views(screen.getWindow().getDecorView(), type)) {
            view.getLocationInWindow(at);
            if (view.isShown() && at[0] >= 0 && at[0] < screen.getWindow().getDecorView().getWidth()
                    && (text == null || text.contentEquals(((TextView) view).getText()))) return view;
        }
        return null;
    }

    private static String name(View view) {
        if (view == null) return "nothing";
        String id = "";
        try {
            id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException unnamed) { // an id made in code
        }
        return view.getClass().getSimpleName() + id + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
    }
}
