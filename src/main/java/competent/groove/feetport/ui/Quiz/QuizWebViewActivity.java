/*
 * Runs a quiz inside a WebView with an optional countdown. onCreate titles the toolbar with the
 * quiz name, reads the url, quiz id, order and timer type from the intent, and loads the page
 * through QuizWebViewClient. When the timer type is "time_spent", each finished page load lets the
 * client start at most one CountDownTimer. Each tick stores the remaining milliseconds in
 * pendingTime, onFinish marks the quiz valid through the data manager, and onDestroy cancels the
 * timer and saves pendingTime. Back steps through web history before leaving, and the window may
 * be secured against screenshots.
 */
package competent.groove.feetport.ui.Quiz;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import timber.log.Timber;

public class QuizWebViewActivity extends BaseActivity {


    String url = "";
    @Inject
    ModifyThemeColour modifyThemeColour;

    @Inject
    DataManager mDataManager;

    String quizId;
    /**
     * Read with a default of 0 and passed along with quizId to every data-manager update.
     */
    int order;
    /**
     * Only "time_spent", in any letter case, enables the countdown. A null value throws inside the
     * guarded blocks, so then no timer runs and nothing is saved.
     */
    String timerType;
    long timeSpent;
    long timeLimit;
    /**
     * Milliseconds left on the countdown. A value of 0 means it is not yet set, which is how
     * onPageFinished decides to pick a starting value.
     */
    long pendingTime;
    /**
     * True once the quiz is valid, either from the intent or when the countdown ends. When the
     * intent gives true, a page load shows "00:00" and starts no countdown.
     */
    boolean isValid;
    @Inject
    PrefsDataManager prefsDataManager;

    @BindView(R.id.webView)
    WebView webView;
    CountDownTimer timer;
    @BindView(R.id.textview_timer)
    TextView textview_timer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Set just before the timer is built, so later page loads do not start a second countdown, and
     * onDestroy saves time only if a countdown was started.
     */
    boolean timerStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_web_view);
        ButterKnife.bind(this);
        // Injection comes after view binding and before any use of the injected helpers.
        activityComponent().inject(this);

        try {

            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // The "" + prefix turns a missing name extra into the title "null" rather than passing
            // null.
            getSupportActionBar().setTitle("" + getIntent().getStringExtra("name"));
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {

            Timber.d("catalogus " + " modifyThemeColour " + modifyThemeColour);
            Timber.d("catalogus " + " toolbar " + modifyThemeColour);


            modifyThemeColour.setupToolbarColors(this, toolbar);
            modifyThemeColour.applySystemBarColors(this);
            try {
                toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception r) {
            r.printStackTrace();
        }

        try {

            url = getIntent().getStringExtra(AppConstants.paramKey);
            Timber.d("QuizWebViewActivity" + " url " + " " + url);
            quizId = getIntent().getStringExtra("quiz_id");
            order= getIntent().getIntExtra("order",0);
            timerType =  getIntent().getStringExtra(AppConstants.param3Key);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // The client is set before loadUrl so that the first page's finish event reaches
            // onPageFinished and can start the timer.
            webView.setWebViewClient(new QuizWebViewClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(url);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The window is secured only when the device is not pinned and the company flag equals
            // "1", ignoring case. A null flag or a failing getCompany() leaves it unchanged.
            if (!prefsDataManager.isPinned()) {
                if (mDataManager.getCompany().getIsDeleteScreenShot() != null && mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                    try {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            getWindow().setFlags(
                                    WindowManager.LayoutParams.FLAG_SECURE,
                                    WindowManager.LayoutParams.FLAG_SECURE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Timber.d("timertext" + " onPageChanged onDestroy pending_time  " + pendingTime);


        try {
            // Cancelling first stops onTick from changing pendingTime once the activity is being
            // torn down.
            if(timerType.equalsIgnoreCase("time_spent")) {
                try {
                    if (timer != null)
                        timer.cancel();

                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                // Stores the milliseconds left from the last tick. If the timer never started,
                // nothing is stored.
                if (timerStarted)
                    mDataManager.updateAssignedQuizTimeSpent(pendingTime, quizId,order);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }




    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior (probably exit the activity)
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            // Up finishes the activity, and the item still goes to the superclass for the return
            // value.
            if (id == android.R.id.home) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Timber.d("timertext" + " onPageChanged onStop ");
    }

    public class QuizWebViewClient extends WebViewClient {

        /**
         * Every link opens in this same WebView. Returning true marks the url as handled here, and
         * the loading indicator stays until onPageFinished.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            showLoading();
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showLoading();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the indicator shown by onPageStarted or shouldOverrideUrlLoading.
            hideLoading();

            try {

                // These extras are reread on every page load. time_spent and the limit default to
                // 0 and is_valid defaults to false when absent.
                timeSpent = getIntent().getLongExtra("time_spent", 0);
                timeLimit = getIntent().getLongExtra(AppConstants.param1Key, 0);
                isValid = getIntent().getBooleanExtra("is_valid", false);

                if (timerType.equalsIgnoreCase("time_spent")) {

                    if (isValid) {
                        textview_timer.setText("00:00");
                        textview_timer.setVisibility(View.VISIBLE);
                    } else {

                        Timber.d("timertext" + " time_spent iff " + timeSpent);
                        Timber.d("timertext" + " pending_time " + pendingTime);

                        // Resume from the saved remaining time, else start from the full limit (seconds)
                        if (pendingTime == 0) {
                            // For example, a limit of 300 with no time spent gives 300000 ms. A
                            // time_spent of 120000 is used as 120000 ms as it stands. A nonzero
                            // pendingTime from earlier ticks is kept as is.
                            if (timeSpent == 0)
                                pendingTime = timeLimit * 1000;
                            else
                                pendingTime = timeSpent;
                        }

                        Timber.d("timertext" + " pending_time" + " afterr " + pendingTime);

                        // This guard stops later page loads from restarting the countdown.
                        if (!timerStarted)
                            startTimer(pendingTime);

                    }

                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Counts down from millisInFuture in one-second ticks. onTick records progress in pendingTime
     * and in the timer view, and onFinish flags the quiz valid.
     */
    public void startTimer(long millisInFuture) {


        try {


            timerStarted = true;
            timer = new CountDownTimer(millisInFuture, 1000) {

                @Override
                public void onTick(long millis) {

                    // Shows total minutes and seconds. For example, 125000 ms shows "02: 05" and
                    // 3725000 ms shows "62: 05".
                    String hms = String.format(Locale.getDefault(), "%02d: %02d", TimeUnit.MILLISECONDS.toMinutes(millis), TimeUnit.MILLISECONDS.toSeconds(millis) % 60);

                    Timber.d("timertext" + " " + hms);
                    // onDestroy saves this value, so what is stored is the last tick, not the
                    // exact moment of leaving.
                    pendingTime = millis;
                    textview_timer.setText("" + hms);
                    textview_timer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFinish() {

                    try {
                        // The view keeps the last tick's text and pendingTime keeps that tick's
                        // value, which onDestroy still saves.
                        isValid = true;
                        try {
                            // Stores the valid flag for this quiz id and order. A failure here is
                            // only logged and does not undo isValid.
                            mDataManager.updateBooleanStringInt(true, quizId,order);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();


        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
