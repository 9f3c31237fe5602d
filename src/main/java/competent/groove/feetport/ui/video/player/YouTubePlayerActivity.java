/*
 * Plays a YouTube video by id inside a YouTubeBaseActivity and returns a result once a required
 * watch time has counted down. The base class is not an AppCompat activity, so an
 * AppCompatDelegate supplies the toolbar and content view, which are tinted from colour strings in
 * the intent. onCreate starts player initialization and reads the id, order and times.
 * onInitializationSuccess then loads the video and registers this activity for playback events.
 * onPlaying starts or resumes a CountDownTimer whose ticks store the remaining milliseconds in
 * playbackPosition, and onPaused cancels it. When the timer finishes, the activity returns
 * RESULT_OK with isValid and order and closes.
 */
package competent.groove.feetport.ui.video.player;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import competent.groove.feetport.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class YouTubePlayerActivity extends YouTubeBaseActivity implements AppCompatCallback,
        YouTubePlayer.OnInitializedListener, YouTubePlayer.PlaybackEventListener {
    /**
     * Starts from the is_valid extra and is set to true only when the countdown finishes.
     */
    private boolean isValid;

    CountDownTimer countDownTimer;

    /**
     * Provides AppCompat toolbar and content handling for this plain Activity subclass, with this
     * class as its callback.
     */
    AppCompatDelegate delegate;

    @BindView(R.id.textview_counts)
    TextView textview_counts;
    /**
     * Milliseconds from the time_spent extra; onPlaying uses it as the countdown length when no
     * remaining time has been stored yet.
     */
    long timeSpent;
    int order;
    /**
     * Seconds from the time_to_read extra, used as the countdown length only when both
     * playbackPosition and timeSpent are 0.
     */
    long timeToRead;
    String lightColor, darkColor;
    String videoId = "";
    /**
     * Holds the countdown's remaining milliseconds, updated on every tick, not the video's
     * position.
     */
    long playbackPosition = 0;


    /**
     * Scales the HSV value (brightness) by fraction and keeps hue and saturation; for example, a
     * value of 1.0 with fraction 0.8 becomes 0.8, turning pure red into a darker red.
     */
    public static int darkenColor(int color, double fraction) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);

        hsv[2] = (float) (hsv[2] * fraction);
        return Color.HSVToColor(hsv);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider format, YouTubePlayer player, boolean restored) {
        if (player == null) {
            return;
        }

        try {


            // A restored player skips loadVideo; only a fresh initialization loads videoId.
            if (!restored) {
                (player).loadVideo("" + videoId);
            }

            (player).setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);

            (player).setPlaybackEventListener(this);


            Timber.d("video_id  time_spent " + timeSpent);


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        try {
            Timber.d("failed to init");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStopped() {
        Timber.d("logsVideo on stop");
    }

    @Override
    public void onBuffering(boolean isBuffering) {
        Timber.d("logsVideo on buffering");
    }


    @Override
    public void onPaused() {
        Timber.d("logsVideo on pause");
        // Cancelling freezes the countdown, while playbackPosition keeps the time left at the last
        // tick so onPlaying can continue from it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onPlaying() {
        Timber.d("logsVideo on play");
        try {

            Timber.d("time_spent  " + timeSpent);
            // Chooses the countdown length. The first play with no saved time uses timeToRead
            // seconds (90 gives 90000 ms), and the first play with time_spent set uses that value.
            // Otherwise the time left at the last tick is reused, so pause and play resume where
            // the countdown stopped.
            if (playbackPosition == 0 && timeSpent == 0) {
                playbackPosition = timeToRead * 1000;
            } else if (playbackPosition == 0) {
                playbackPosition = timeSpent;
            }

            startCountdown(playbackPosition);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onSeekTo(int newPositionMillis) {
        Timber.d("logsVideo on stop");


    }

    @Override
    public void onSupportActionModeFinished(ActionMode mode) {

    }

    @Override
    public void onSupportActionModeStarted(ActionMode mode) {

    }

    /**
     * Returning null leaves the support action mode to the system's default handling.
     */
    @Override
    public ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback) {
        return null;
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // The delegate must be created and given onCreate before setContentView, so the
            // toolbar and the support action bar exist for the code below.
            delegate = AppCompatDelegate.create(this, this);
            delegate.onCreate(savedInstanceState);
            delegate.setContentView(R.layout.activity_you_tube_player);


            try {

                // Sets a fixed navigation bar colour first; applyStatusBarColor later replaces it
                // with the darkened intent colour if that call succeeds.
                int alphaColor = Color.parseColor("#1A57B4");

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(alphaColor);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            final Toolbar toolbar = findViewById(R.id.toolbar);

            delegate.setSupportActionBar(toolbar);
            delegate.getSupportActionBar().setDisplayShowHomeEnabled(true);
            delegate.getSupportActionBar().setDisplayHomeAsUpEnabled(true);


            try {
                // Concatenation turns a missing name extra into the text "null".
                delegate.getSupportActionBar().setTitle("" + getIntent().getStringExtra("name"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                lightColor = getIntent().getStringExtra("light_color");
                darkColor = getIntent().getStringExtra("dark_color");

                // the toolbar and bars are only tinted once both colours were read
                try {
                    tintToolbar(YouTubePlayerActivity.this, toolbar);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    applyStatusBarColor(YouTubePlayerActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // getNavigationIcon can return null, and parseColor throws on a missing or
                    // malformed lightColor; either failure is caught here so the rest of onCreate
                    // still runs.
                    toolbar.getNavigationIcon().setColorFilter(Color.parseColor(lightColor), PorterDuff.Mode.SRC_ATOP);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Binding happens after the delegate has set the content, so textview_counts can be found
        // in the window.
        ButterKnife.bind(this);
        try {
            YouTubePlayerView youTubeView = findViewById(R.id.youtube_view);
            // Initialization reports back to this activity through onInitializationSuccess or
            // onInitializationFailure.
            youTubeView.initialize("" + getResources().getString(R.string.google_maps_key), this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // time_spent, time_to_read and order default to 0, and is_valid to false, when the
            // extras are absent.
            videoId = getIntent().getStringExtra("video_id");
            getIntent().getStringExtra("quiz_id");
            getIntent().getStringExtra("name");
            order = getIntent().getIntExtra("order", 0);
            timeSpent = getIntent().getLongExtra("time_spent", 0);
            timeToRead = getIntent().getLongExtra("time_to_read", 0);
            isValid = getIntent().getBooleanExtra("is_valid", false);
            Timber.d("video_id  " + videoId);
            Timber.d("timertext assignedQuizDocs order " + order);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {

            // Cancelling stops later ticks and keeps onFinish from setting a result after the
            // activity is gone.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            Timber.d("timertext assignedQuizDocs ondestroy");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Darkens darkColor to 80% brightness and applies it to the navigation bar; its own catch
     * keeps a bad colour string from reaching the caller.
     */
    public void applyNavigationBarColor(Activity activity) {
        try {
            int dark = darkenColor(Color.parseColor(darkColor), 0.8);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activity.getWindow().setNavigationBarColor(dark);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike applyNavigationBarColor, this method lets parse errors escape, so callers must catch
     * them, as onCreate does.
     */
    public void applyStatusBarColor(Activity activity) {
        int dark = darkenColor(Color.parseColor(darkColor), 0.8);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // This check reads the navigation bar colour as it stands before
            // applyNavigationBarColor runs below. The flag is cleared only when both colours are
            // black; otherwise it is set so the window draws the coloured bars.
            if ((dark == Color.BLACK) && window.getNavigationBarColor() == Color.BLACK) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            window.setStatusBarColor(dark);
            applyNavigationBarColor(activity);
        }

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void tintToolbar(Activity activity, Toolbar toolbar) {

        // Both colours must be parseable strings; parseColor throws otherwise, and onCreate
        // catches the failure.
        toolbar.setTitleTextColor(Color.parseColor(lightColor));
        toolbar.setBackgroundColor(Color.parseColor(darkColor));
    }

    /**
     * Cancelling any running timer first means only one countdown updates the text and can finish
     * the activity.
     */
    public void startCountdown(long time) {
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(time, 1000) {

                public void onTick(long millisUntilFinished) {
                    // Minutes and seconds left, for example 90000 ms as "01: 30"; the minutes part
                    // is not capped at 59.
                    String timertext = String.format(Locale.getDefault(), "%02d: %02d",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                    Timber.d("timertext " + timertext);
                    playbackPosition = millisUntilFinished;

                    textview_counts.setText(timertext + "");

                }

                // Reaching zero marks the video as watched and hands isValid and order back to the
                // caller with RESULT_OK before closing.
                public void onFinish() {
                    try {
                        Timber.d("timertext on Finish");
                        Timber.d("video_id  Finish order " + order);
                        isValid = true;
                        try {
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("isValid", isValid);
                            resultIntent.putExtra("order", order);
                            setResult(Activity.RESULT_OK, resultIntent);
                            finish();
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
