package competent.groove.feetport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import competent.groove.feetport.server.OrganisationServer;
import competent.groove.feetport.ui.userlogin.LoginActivity;

/**
 * The app's start command (see README): starts the stand-in organisation server, then FPApplication and the launcher
 * SplashActivity in Robolectric. With -Dlogin it logs in through LoginActivity, doing only the portal's part (the two
 * redirects its web page would make, pointing at the stand-in), and follows the screens login starts (the intro, as
 * the user would go through it, then the dashboard after its first download); -Dactivity=X logs in the same way and
 * then opens X. Prints the last screen's visible texts and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        OrganisationServer server = OrganisationServer.start();
        String named = System.getProperty("activity");
        try {
            Activity activity;
            if (System.getProperty("login") == null && named == null) {
                activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            } else {
                activity = logIn(server.domain());
                if (named != null) {
                    Class<?> screen = Class.forName(named);
                    activity = Robolectric.buildActivity(screen.asSubclass(Activity.class),
                            new Intent(activity, screen)).setup().get();
                    settle(300);
                }
            }
            ShadowLooper.idleMainLooper();
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + activity.getClass().getName() + " ==");
            printTexts(root);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(System.getProperty("png", "target/screen.png"));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screenshot: " + png.getAbsolutePath() + " ==");
        } finally {
            server.stop();
        }
    }

    /** The portal's part of logging in, then the intro as its user goes through it; returns the dashboard. */
    private static Activity logIn(String domain) throws Exception {
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(info.requestedPermissions); // the user allows
        ShadowLocationManager location = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE)); // and has the device's location on
        location.setLocationEnabled(true);
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginActivity.LoginWebViewClient portal = login.new LoginWebViewClient();
        WebView page = login.findViewById(R.id.webview_login);
        portal.shouldOverrideUrlLoading(page, "http://" + domain
                + "/oauth/callback/success?unique_code=SAMPLE&scheme=http://&mobile_domain=" + domain);
        portal.shouldOverrideUrlLoading(page, "http://" + domain + "/oauth/callback?token=sample-token");
        Activity intro = next(login);
        settle(50);
        Button next = find(intro.getWindow().getDecorView(), Button.class, "Next");
        for (int i = 0; i < 20 && next.getVisibility() == View.VISIBLE; i++) {
            next.performClick();
            settle(10);
        }
        find(intro.getWindow().getDecorView(), CheckBox.class, null).performClick();
        settle(50);
        find(intro.getWindow().getDecorView(), Button.class, intro.getString(R.string.tab_name_finish)).performClick();
        Activity dashboard = next(intro);
        View progress = dashboard.findViewById(R.id.progress);
        for (int i = 0; i < 3000 && progress != null && progress.getVisibility() == View.VISIBLE; i++) {
            settle(1); // the first download
        }
        settle(100);
        return dashboard;
    }

    /** Waits for the screen to start its next one, and starts that. */
    private static Activity next(Activity from) throws Exception {
        Intent intent = null;
        for (int i = 0; i < 1000 && (intent == null || intent.getComponent() == null); i++) { // a system screen aside
            settle(1);
            intent = shadowOf(from).getNextStartedActivity();
        }
        if (intent == null || intent.getComponent() == null) {
            throw new IllegalStateException(from.getClass().getSimpleName() + " started no screen");
        }
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                intent).setup().get();
    }

    private static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && view.isShown()
                && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
