/*
 * Two Robolectric tests reach the diagnostics screens through their callers. The first marks every
 * network disconnected and feeds LoginActivity's WebViewClient the portal's two redirect URLs. It
 * then taps the snackbar's "Fix it" action, builds InternetError from the started Intent, and
 * checks that its airplane button opens wireless settings. The second logs in against an
 * OrganisationServer, turns GPS off and delivers a location-error push to
 * MyFirebaseMessagingService. It then takes the Intent of the single notification, builds
 * LocationError from it, and reads its icons by reflection.
 */
package competent.groove.feetport.ui.customErrorHandling;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import competent.groove.feetport.R;
import competent.groove.feetport.fcm.MyFirebaseMessagingService;
import competent.groove.feetport.server.OrganisationServer;
import competent.groove.feetport.ui.userlogin.LoginActivity;
import competent.groove.feetport.ui.userlogin.PortalLogin;
import competent.groove.feetport.utils.NotificationTypes;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;

/**
 * The diagnostics screens, from their callers: an offline login offers "Fix it", which opens InternetError and its
 * mobile-data shortcut; a location-error push opens LocationError, which marks what is wrong on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class DiagnosticsTest {

    @Test
    public void fixItOnAnOfflineLoginOpensTheInternetScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each network Robolectric reports is set to DISCONNECTED, so the login sees the device as
        // offline.
        for (NetworkInfo network : connectivity.getAllNetworkInfo()) { // the device is offline
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginActivity.LoginWebViewClient portal = login.new LoginWebViewClient(); // the login portal's two redirects
        // The first redirect carries the organisation's unique_code, scheme and mobile_domain; the
        // second carries the token. They are fed in the order the portal sends them.
        portal.shouldOverrideUrlLoading(login.findViewById(R.id.webview_login), "http://127.0.0.1/oauth/callback/success?unique_code=ORG1&scheme=http://&mobile_domain=127.0.0.1");
        portal.shouldOverrideUrlLoading(login.findViewById(R.id.webview_login), "http://127.0.0.1/oauth/callback?token=tok-1");
        // Runs the login's queued main-thread work so the snackbar is on screen before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();

        // The action button is found through the Material library's snackbar_action id on the
        // window's decor view.
        View fixIt = login.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Fix it", ((android.widget.TextView) fixIt).getText().toString());
        fixIt.performClick();
        Intent opened = shadowOf(login).getNextStartedActivity();
        assertEquals(InternetError.class.getName(), opened.getComponent().getClassName());

        InternetError screen = Robolectric.buildActivity(InternetError.class, opened).setup().get();
        screen.findViewById(R.id.btn_airplane_mode).performClick();
        // The airplane-mode button starts the system's wireless settings screen.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        shadowOf(Looper.getMainLooper()).idle(); // Butterknife takes the next click after this frame
    }

    @Test
    public void aLocationErrorPushOpensTheLocationScreenWithWhatIsWrong() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OrganisationServer server = PortalLogin.organisation(
                "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"",
                "\"id\":7,\"username\":\"asha\",\"token\":\"t\"");
        // Sets the app up against the organisation server, which is stopped right after; the push
        // and the screen below run without it.
        PortalLogin.setUp(server.domain()); // logged in and set up
        server.stop();
        // GPS is disabled so that LocationError should mark location as wrong.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);

        // setupService creates the service, and the push is delivered by calling onMessageReceived
        // directly. Its purpose key is the location-error type.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("1@gcm.googleapis.com")
                .setMessageId("m2")
                .addData(NotificationTypes.KEY_PURPOSE, NotificationTypes.LOCATION_ERROR)
                .addData(NotificationTypes.KEY_TITLE, "Location")
                .addData(NotificationTypes.KEY_BODY, "Turn on your location")
                .build());
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        // Exactly one notification must be posted for the push.
        assertEquals(1, shown.size());
        // contentIntent is a PendingIntent; its shadow exposes the Intent it wraps.
        Intent opens = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(LocationError.class.getName(), opens.getComponent().getClassName());

        LocationError screen = Robolectric.buildActivity(LocationError.class, opens).setup().get();
        // The location icon shows CLOSE_CIRCLE because GPS is off; airplane mode stays at
        // Robolectric's default, so its icon shows CHECK_CIRCLE.
        assertEquals(MaterialDrawableBuilder.IconValue.CLOSE_CIRCLE, icon(screen.ic_location)); // GPS is off
        assertEquals(MaterialDrawableBuilder.IconValue.CHECK_CIRCLE, icon(screen.ic_airplane)); // airplane mode is off
    }

    /**
     * Reads MaterialIconView's private "icon" field by reflection, so the test depends on that
     * field's name; a missing field throws NoSuchFieldException.
     */
    private static Object icon(MaterialIconView view) throws Exception {
        Field icon = MaterialIconView.class.getDeclaredField("icon");
        icon.setAccessible(true);
        return icon.get(view);
    }
}
