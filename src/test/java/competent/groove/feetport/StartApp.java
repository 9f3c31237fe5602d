package competent.groove.feetport;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import competent.groove.feetport.server.OrganisationServer;
import competent.groove.feetport.ui.userlogin.PortalLogin;

/**
 * The app's start command (see README): starts the stand-in organisation server, then FPApplication and the launcher
 * SplashActivity in Robolectric. With -Dlogin it logs in through LoginActivity and follows the screens login starts, as
 * the job tests do (PortalLogin.setUp: the portal's two redirects pointing at the stand-in, the intro as the user goes
 * through it, then the dashboard after its first download); -Dactivity=X logs in the same way and
 * then opens X (ui.signup.SignUp reaches the stand-in through the portal_url setting). Prints the last screen's
 * visible texts and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        OrganisationServer server = OrganisationServer.start();
        System.setProperty("portal_url", "http://" + server.domain() + "/"); // the portal's sign-up API too
        String named = System.getProperty("activity");
        try {
            Activity activity;
            if (System.getProperty("login") == null && named == null) {
                activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            } else {
                activity = PortalLogin.setUp(server.domain());
                if (named != null) {
                    Class<?> screen = Class.forName(named);
                    activity = Robolectric.buildActivity(screen.asSubclass(Activity.class),
                            new Intent(activity, screen)).setup().get();
                    PortalLogin.settle(300);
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
