/*
 * Drives user login through an embedded WebView and then routes into the app. When the biometric
 * preference is off, it first waits for the push token, then either asks the presenter for
 * base-URL config or opens an organization page. Callback URLs from the web flow are intercepted
 * to learn orgCode, scheme and mobileDomain, to load the device token URL, and finally to capture
 * authToken. That token and the org code go to fetchUserProfile. The LoginView callbacks then
 * store preferences, start sync and open the dashboard or the intro screen.
 */
package competent.groove.feetport.ui.userlogin;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.log.AuditLogs;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.smartlocation.utils.LocationUtils;
import competent.groove.feetport.syncManager.service.SyncQueueManagerService;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.dashboard.DashBoardActivity;
import competent.groove.feetport.ui.intro_permissions.IntroActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.BrandConfig;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;
import competent.groove.feetport.weather.loader.WeatherLoader;

import javax.inject.Inject;

import org.piwik.sdk.Tracker;
import org.piwik.sdk.extra.PiwikApplication;
import org.piwik.sdk.extra.TrackHelper;
import timber.log.Timber;

public class LoginActivity extends BaseActivity implements LoginView {
    /**
     * This array is empty, so on API 23 and above hasPermissions has nothing to check and returns
     * true, and requestPermissions sends an empty array with request code 100.
     */
    private static final String[] requiredPermissions = new String[]{};
    @BindView(R.id.back_iv)
    ImageView back_iv;
    /**
     * Read only for the logged-in user's call-monitoring flag in proceedToNextScreen; all other
     * DataManager reads go through mDataManager.
     */
    @Inject
    DataManager dataManager;
    @Inject
    LocationUtils locationUtils;
    @Inject
    AuditLogs mAuditLogs;
    @Inject
    DataManager mDataManager;
    @Inject
    LoginPresenter mLoginPresenter;
    @Inject
    ApiService2 mRestService;
    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    PrefsDataManager prefsDataManager;
    @BindView(R.id.progress_login)
    ProgressBar progressBar;
    @BindView(R.id.toolbarLogin)
    Toolbar toolbarLogin;
    @BindView(R.id.webview_login)
    WebView webview;
    String orgCode;
    String scheme;
    String mobileDomain;
    /**
     * Net count of grants seen in onRequestPermissionsResult. It is decremented only when above
     * zero, so it never goes negative, and it is only used in log lines.
     */
    int permissionGrantCount = 0;
    /**
     * Set from the token query parameter of the oauth callback and sent with org_code to
     * fetchUserProfile; it stays empty until then.
     */
    String authToken = "";
    /**
     * Firebase push token, embedded by buildLoginUrl. On the web-login path, pages load only after
     * this token has been set.
     */
    String fcmToken = "";

    /**
     * Returns true below API 23, where permissions are granted at install time. Otherwise it
     * returns false at the first entry in requiredPermissions that is not yet granted.
     */
    private boolean hasPermissions() {

        int res = 0;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {

            for (String perms : requiredPermissions) {
                res = ContextCompat.checkSelfPermission(this, perms);
                if (res != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }

        }
        return true;
    }

    /**
     * Casts the Application to PiwikApplication, so any other application class makes this throw a
     * ClassCastException; performLogin's catch absorbs it.
     */
    private Tracker getTracker() {
        Tracker tracker = ((PiwikApplication) getApplication()).getTracker();
        return tracker;
    }

    private String buildLoginUrl() {
        // scheme is joined straight to mobileDomain with nothing in between, so scheme must carry
        // its own separator. Fields that are still null are appended as the text null, and os is
        // always sent empty.
        String webUrlBuild = scheme + mobileDomain + "/oauth/get-token?" +
                "mac_address=" + DeviceUtils.getMacAddress()
                + "&uuid=" + DeviceUtils.getUuid(this)
                + "&imei=" + DeviceUtils.getImei(this)
                + "&sim_serial_no=" + DeviceUtils.getImei(this)
                + "&device_model=" + DeviceUtils.getDeviceModel()
                + "&os_ver=" + DeviceUtils.getOsVersion()
                + "&app_ver=" + DeviceUtils.getAppVersion(this)
                + "&screen_w=" + DeviceUtils.getScreenWidth()
                + "&screen_h=" + DeviceUtils.getScreenHeight()
                + "&os="
                + "&build=" + DeviceUtils.getBuildNumber(this)
                + "&ip_address=" + DeviceUtils.getIpAddress(this)
                + "&fcm_token=" + fcmToken
                + "&platform=feetport&org_code=" + orgCode;
        return webUrlBuild;
    }

    private void loadWebPage(String url) {
        // Only the path is logged; the query carries the push token and device identifiers
        Timber.d("Url: " + Uri.parse(url).getPath());
        // Installing these clients routes later navigations through
        // LoginWebViewClient.shouldOverrideUrlLoading, where the oauth callbacks are caught, and
        // sends progress updates to the progress bar.
        webview.setWebChromeClient(new LoginChromeClient());
        webview.setWebViewClient(new LoginWebViewClient());
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl(url);
    }

    /*This method is used to login the user*/
    private void performLogin() {

        try {
            // When offline, no profile request is made and only the network-error action is shown.
            if (LocationUtils2.isNetworkConnected(getApplicationContext())) {

                Timber.d("getcompanycode company session " + prefsDataManager.getServerUrl());
                Timber.d("getcompanycode splash session " + prefsDataManager.isAdsEnabled());
                Timber.d("getcompanycode login session " + prefsDataManager.isBiometricEnabled());
                Timber.d("getcompanycode session flag  " + prefsDataManager.isLoggedIn());

                // The payload carries just the oauth token and the org code. scheme and
                // mobileDomain, captured from the web callbacks, are passed to the presenter
                // alongside it.
                JsonObject think5Data = new JsonObject();
                think5Data.addProperty("token", authToken);
                think5Data.addProperty("org_code", orgCode);
                mLoginPresenter.fetchUserProfile(think5Data, scheme, mobileDomain);

                // Records a Piwik screen view of "/" titled User Login after the profile request
                // is issued. A tracker failure lands in the catch below and does not undo that
                // request.
                TrackHelper.Screen pingScoreEvent =
                        TrackHelper.track().screen("/");
                pingScoreEvent.title("User Login");
                pingScoreEvent.with(getTracker());


            } else {
                showNetworkErrorAction(getResources().getString(R.string.error_network_connectivity));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestPermissions() {
        // Request code 100 is the value that onRequestPermissionsResult checks for.
        ActivityCompat.requestPermissions(this, requiredPermissions, 100);
    }

    @Override
    public void setTrackInterval(int timeInterval) {
        try {
            // the location service tracks unless the profile's interval is -1
            prefsDataManager.setTrackingEnabled(timeInterval != -1);
            if (timeInterval != -1) {
                // Weather data is fetched only while tracking is enabled, that is, when the
                // interval is not -1.
                Timber.d("default log to check weatherDetails");
                WeatherLoader mWeatherLoader = new WeatherLoader(getApplicationContext(), prefsDataManager);
                mWeatherLoader.load(mDataManager);
            }
            // The attendance check runs for every interval value, including -1.
            mLoginPresenter.checkAttendanceAllowed();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBaseUrlLoaded(String domain, String scheme, String orgCode) {
        this.orgCode = orgCode;
        // It is the org code, not a URL, that is stored under the server-URL preference, here and
        // in the success callback.
        prefsDataManager.setServerUrl(orgCode);
        this.scheme = scheme;
        this.mobileDomain = domain;
        buildLoginUrl();
        loadWebPage(buildLoginUrl());
    }

    public void proceedToNextScreen() {
        // the profile's GPS setting: attendance and visits then take and check the position
        prefsDataManager.setLocationRequired(mDataManager.isGpsEnabled());

        try {
            // The sync service starts with the splash preference as its argument. If starting it
            // throws, the error is printed and the routing below still runs.
            SyncQueueManagerService.startSyncService(this, prefsDataManager.isSplashEnabled());
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        try {
            // Task alerts are on only when the company flag equals "1", ignoring case; null or any
            // other value turns them off. If reading the company throws, the preference is left
            // unchanged.
            if (mDataManager.getCompany().getIs_ta_notifi() != null) {
                //TA_notification
                if (mDataManager.getCompany().getIs_ta_notifi().equalsIgnoreCase("1")) {
                    prefsDataManager.setTaskAlerts(true);
                } else {
                    prefsDataManager.setTaskAlerts(false);
                }

            } else {
                prefsDataManager.setTaskAlerts(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // After an update, the alert preference is switched off before routing.
        if (prefsDataManager.isUpdated()) {
            prefsDataManager.setAlertEnabled(false);
        }
        // When isFirstRun is true, the user goes straight to the dashboard and only this activity
        // finishes. Otherwise the intro screen opens and finishAffinity also closes the activities
        // below this one in the task.
        if (prefsDataManager.isFirstRun()) {
            startActivity(new Intent(LoginActivity.this, DashBoardActivity.class));
            finish();
        } else {
            Intent intent = new Intent(LoginActivity.this, IntroActivity.class);


            try {
                // call_permissions is "1" only when the call-monitoring flag equals "true",
                // ignoring case. A null flag, any other value, or an exception such as a missing
                // user gives "0".
                if (dataManager.getLoginUserLogged().getSms_call_recording().getIs_allow_call_monitoring() != null) {
                    if (dataManager.getLoginUserLogged().getSms_call_recording().getIs_allow_call_monitoring().equalsIgnoreCase("true")) {
                        intent.putExtra("call_permissions", "1");
                    } else {
                        intent.putExtra("call_permissions", "0");
                    }
                } else {
                    intent.putExtra("call_permissions", "0");
                }

            } catch (Exception e) {
                e.printStackTrace();
                intent.putExtra("call_permissions", "0");
            }
            // Prefixing an empty string turns a null stored token into the text "null".
            intent.putExtra(AppConstants.param1Key, "" + mLoginPresenter.getStoredToken());

            startActivity(intent);

            finishAffinity();
        }
    }

    @Override
    public void showSyncError() {
        Timber.i("onError");
    }

    /**
     * Called from onCreate on the web-login path, so these flags are set when the login page
     * opens, not after the profile loads.
     */
    public void manageSessions() {
        Timber.d("manage sessions");
        prefsDataManager.setLoggedIn(true);
        prefsDataManager.setAdsEnabled(true);
    }

    /**
     * Any failure of the interval check is printed here, so onSuccess still reaches
     * proceedToNextScreen.
     */
    public void loadCompanyProfile() {
        try {
            mLoginPresenter.checkTrackInterval();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*This method is used to track the attendance of user*/
    @Override
    public void setAttendanceAllowed(String allowed) {
        try {
            // Only "1", ignoring case, schedules the alarm. A null value throws inside the try and
            // is printed, so no alarm is scheduled.
            if (allowed.equalsIgnoreCase("1")) {
                locationUtils.scheduleInNotificationAlarm();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection has to come first, because the biometric check and the presenter below use the
        // injected fields.
        activityComponent().inject(this);

        Timber.d("getlogin  " + prefsDataManager.isBiometricEnabled());


        // With the biometric preference on, the login UI is skipped entirely: no layout is
        // inflated and the presenter is never attached. Only proceedToNextScreen and the
        // navigation-bar color run.
        if (prefsDataManager.isBiometricEnabled()) {
            proceedToNextScreen();
        } else {
            setContentView(R.layout.activity_log_in);
            // ButterKnife.bind must follow setContentView so the @BindView fields, including
            // webview and progressBar, find their views.
            ButterKnife.bind(this);
            mLoginPresenter.attachView(this);
            mLoginPresenter.attachView(this);

            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                @Override
                public void onComplete(Task<InstanceIdResult> task) {
                    // Nothing loads until the token task completes; if it fails, the method
                    // returns early and no page is loaded.
                    if (!task.isSuccessful()) {
                        Timber.d("FCM Token failed   " + task.getException());
                        return;
                    }
                    // Get new Instance ID token
                    fcmToken = task.getResult().getToken();
                    Timber.d("FCMToken login 11 received");
                    // Branded builds ask the presenter for the base-URL config; other builds open
                    // the organization page directly, whose callbacks are handled in
                    // LoginWebViewClient.
                    if (BrandConfig.isBmOnMove()) {
                        mLoginPresenter.fetchBaseUrlConfig();
                    } else {
                        loadWebPage("https://web.loginportal.example/oauth/organization");
                    }
                }
            });
            writeAuditLogs(getResources().getString(R.string.audit_logs_init_user_login));
            manageSessions();
            if (!hasPermissions()) {
                requestPermissions();
            }

            // A missing support action bar throws on getSupportActionBar(), and the catch stops
            // that from aborting onCreate.
            try {
                setSupportActionBar(toolbarLogin);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setTitle("Login to " + getString(R.string.app_name));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {

                // Branded builds color the toolbar from stored color strings. A null or malformed
                // string makes parseColor throw, and a null navigation icon fails at
                // setColorFilter; either way the catch skips the remaining coloring.
                Drawable upArrow = toolbarLogin.getNavigationIcon();
                if (BrandConfig.isBmOnMove()) {
                    toolbarLogin.setTitleTextColor(Color.parseColor(prefsDataManager.getBackgroundColor()));
                    toolbarLogin.setBackgroundColor(Color.parseColor(prefsDataManager.getPrimaryColor()));
                    upArrow.setColorFilter(Color.parseColor(prefsDataManager.getBackgroundColor()), PorterDuff.Mode.SRC_ATOP);
                } else {
                    modifyThemeColour.setupToolbarColors(this, toolbarLogin);

                    upArrow.setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // The fixed navigation-bar color is applied on API 21 and above, on both the biometric
            // and the web-login paths.
            int color = Color.parseColor("#1A57B4");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.setNavigationBarColor(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLoginPresenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow finishes the activity, and the event still goes to super, whose return
        // value is what the framework receives.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                try {
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    //We are calling this method to check the permission status
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        //Checking the request code of our request
        if (requestCode == 100) {

            //If permission is granted
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                // Runs only when exactly two results come back, both granted. Each permission that
                // needs no rationale and checks as granted increments the counter and calls
                // performLogin, once per such permission.
                for (String perms : permissions) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, perms)) {
                        //denied
                        if (permissionGrantCount != 0) {
                            permissionGrantCount--;
                        }
                        Timber.d("permission denied " + permissionGrantCount + perms);

                    } else {
                        if (ContextCompat.checkSelfPermission(this, perms) == PackageManager.PERMISSION_GRANTED) {
                            //allowed
                            permissionGrantCount++;
                            Timber.d("permission allow " + permissionGrantCount + perms);

                            try {
                                performLogin();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }


            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Shows the disagree alert when the activity was launched with paramKey set to
            // "TermsConditions". Without that extra, getStringExtra returns null and the empty
            // catch ignores the resulting exception.
            if (getIntent().getStringExtra(AppConstants.paramKey).equalsIgnoreCase("TermsConditions")) {
                showError(getResources().getString(R.string.title_disagree_alert));
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onSuccess() {
        // loadCompanyProfile swallows its own errors, so routing still proceeds when the interval
        // check fails.
        Timber.d("company profile results " + mDataManager.getLoginUser());
        try {
            Timber.i("on Success");
            loadCompanyProfile();
            proceedToNextScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void writeAuditLogs() {
        super.writeAuditLogs();
        mAuditLogs.recordAction(getResources().getString(R.string.audit_tag_login), getResources().getString(R.string.audit_logs_login_action));
    }

    @Override
    public void writeAuditLogs(String event) {
        // Passes the event to the base class first, then records it under the login audit tag.
        super.writeAuditLogs(event);
        mAuditLogs.recordAction(getResources().getString(R.string.audit_tag_login), event);
    }


    /**
     * Makes the progress bar visible on every progress update, including 100;
     * LoginWebViewClient.onPageFinished is what hides it again.
     */
    public class LoginChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView webView, int progress) {

            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(progress);

        }
    }

    public class LoginWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // The query may carry the login token, so only the path is logged
            Timber.d("url2 : " + Uri.parse(url).getPath());
            Uri uri = Uri.parse(url);
            // Success callback: orgCode and scheme come from the query, and mobileDomain is cut
            // from the raw URL by splitting on "&" and then "=". For example, "mobile_domain=abc"
            // gives "abc", taken without the URL-decoding that getQueryParameter applies.
            if (url.contains("oauth/callback/success")) {
                orgCode = uri.getQueryParameter("unique_code");
                prefsDataManager.setServerUrl(orgCode);
                scheme = uri.getQueryParameter("scheme");
                String[] parts = url.split("&");
                if (parts.length > 0) {
                    for (int i = 0; i < parts.length; i++) {
                        if (parts[i].contains("mobile_domain")) {
                            mobileDomain = parts[i].split("=")[1];
                        }
                    }
                }
                buildLoginUrl();
                webView.loadUrl(buildLoginUrl());

            } else if (url.contains("oauth/callback?token")) {
                // Token callback: the token is stored, then login runs at once when permissions
                // are held, or after the request returns through onRequestPermissionsResult.
                authToken = uri.getQueryParameter("token");
                if (!hasPermissions()) {
                    LoginActivity.this.requestPermissions();
                } else {
                    try {
                        performLogin();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Any other URL is reloaded in this WebView, and returning true suppresses the
                // default handling, so navigation stays inside the activity.
                webView.loadUrl(url);

            }
            return true;

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Timber.d("url : " + "" + request.toString());


            return super.shouldOverrideUrlLoading(view, request);
        }
    }

}
