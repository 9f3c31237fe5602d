/*
 * Plays a single video, from a web URL or a local path passed in the launching intent, while
 * counting down a required viewing time, and records a validation entry when the screen is
 * destroyed. onCreate reads the title and the source into the static videoUrl. setupPlayer then
 * attaches the media controller and posts the source assignment. onResume starts a CountDownTimer
 * from the intent's time value, and each tick stores the remaining milliseconds in timeSpent.
 * onDestroy cancels that timer, and saveValidation writes the topic, file and level ids plus
 * timeSpent through DataManager. The last playing position is kept in seekPosition across pauses
 * and saved instance state so it can be reapplied when the source is set.
 */
package competent.groove.feetport.ui.video.player;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.AssignedQuizDocsValidation;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.image.AzureSasUtils;
import timber.log.Timber;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class VideoPlayerActivity extends BaseActivity implements UniversalVideoView.VideoViewCallback {

    /**
     * Static, so every instance shares it and it holds whatever the most recent onCreate read; a
     * missing extra becomes the text "null" because of the string concatenation there.
     */
    private static String videoUrl = "";
    @Inject
    DataManager mDataManager;

    /**
     * Created in startCountdown and replaced on every onResume; it is cancelled before replacement
     * and in onDestroy, so an old timer does not keep writing to textview_counts.
     */
    CountDownTimer countDownTimer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.textview_counts)
    TextView textview_counts;

    @BindView(R.id.media_controller)
    UniversalMediaController media_controller;

    @BindView(R.id.videoView)
    UniversalVideoView videoView;

    @BindView(R.id.video_layout)
    View mVideoLayout;

    /**
     * Tracks the last scale change from the video view; onBackPressed reads it to decide whether
     * back leaves fullscreen or closes the screen.
     */
    private boolean isFullscreen;
    /**
     * Milliseconds into the video, captured in onPause and restored from saved state; 0 means
     * playback starts at the beginning, because setVideoSource only seeks for positive values.
     */
    private int seekPosition;

    /**
     * Milliseconds still left on the countdown at its last tick, not time elapsed; saveValidation
     * stores it as time_of_stay.
     */
    long timeSpent;
    /**
     * Required viewing time in seconds, read from the intent in onResume; it is 0 when the extra
     * is absent.
     */
    int timeToRead = 0;


    /**
     * setVideoSource only posts its work, so the source is assigned after this method returns.
     * That is after the start call below, so the saved position is applied once the source is set.
     */
    private void setupPlayer() {
        try {

            videoView.setMediaController(media_controller);
            setVideoSource();

            // set the callback.
            videoView.setVideoViewCallback(this);

            videoView.start();
            media_controller.setTitle("");

            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                }
            });

            media_controller.show(30);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setVideoSource() {
        mVideoLayout.post(new Runnable() {
            @Override
            public void run() {
                int videoWidth = mVideoLayout.getWidth();

                ViewGroup.LayoutParams params = mVideoLayout.getLayoutParams();
                // Both dimensions are set to MATCH_PARENT before the source is attached, so the
                // layout fills its parent whatever width it measured.
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                mVideoLayout.setLayoutParams(params);

                // Any value starting with "http", which includes "https", is treated as remote:
                // AzureSasUtils combines it with DataManager's file access token, and the result
                // is passed as a URI. Everything else, including the text "null" from a missing
                // extra, goes to setVideoPath as a file path.
                if (videoUrl.startsWith("https") || videoUrl.startsWith("http")) {
                    Uri uri = Uri.parse(AzureSasUtils.resolveFileUrl(videoUrl, mDataManager.getFileAccessToken()));
                    videoView.setVideoURI(uri);
                } else {
                    videoView.setVideoPath(videoUrl);
                }

                // Seeking right after the source is set is what restores the position captured in
                // onPause or onRestoreInstanceState.
                if (seekPosition > 0) {
                    videoView.seekTo(seekPosition);
                }

                videoView.requestFocus();
            }
        });
    }

    /**
     * Does nothing when no support action bar is installed, for example if setSupportActionBar in
     * onCreate threw.
     */
    private void setActionBarVisible(boolean visible) {
        ActionBar ab = getSupportActionBar();

        if (ab != null) {
            if (visible) {
                ab.show();
            } else {
                ab.hide();
            }
        }
    }

    /**
     * Builds the record from the intent's topic_id, file_id and level_id, the extra under
     * param3Key, and timeSpent as a decimal string; for example, 42000 ms left becomes "42000".
     * Any exception is printed and swallowed, and the record is then not saved.
     */
    public void saveValidation() {
        try {

            String topic_id = getIntent().getStringExtra("topic_id");
            String file_id = getIntent().getStringExtra("file_id");
            String level_id = getIntent().getStringExtra("level_id");
            String validation_status = getIntent().getStringExtra(AppConstants.param3Key + "");
            String time_of_stay = timeSpent + "";

            AssignedQuizDocsValidation assignedQuizDocsValidation = new AssignedQuizDocsValidation();
            assignedQuizDocsValidation.setFile_id(file_id);
            assignedQuizDocsValidation.setLevel_id(level_id);
            assignedQuizDocsValidation.setTopic_id(topic_id);
            assignedQuizDocsValidation.setValidation_status(validation_status);
            assignedQuizDocsValidation.setTime_of_stay(time_of_stay);
            mDataManager.saveAssignedQuizDocsValidation(assignedQuizDocsValidation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts down from time ms, ticking every 1000 ms. For example, 125000 ms shows "02: 05".
     * Minutes do not wrap at 60, so 61 minutes shows "61: 00".
     */
    public void startCountdown(long time) {
        try {
            countDownTimer = new CountDownTimer(time, 1000) {

                public void onTick(long millisUntilFinished) {
                    String timertext = String.format(Locale.getDefault(), "%02d: %02d",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                    Timber.d("timertext " + timertext);
                    // Each tick overwrites timeSpent, so a 60000 ms countdown stopped with 42
                    // seconds left leaves it near 42000.
                    timeSpent = millisUntilFinished;
                    textview_counts.setText(timertext + "");

                }

                // Nothing happens when the countdown reaches zero, and the text keeps the value
                // from the last tick.
                public void onFinish() {
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onScaleChange(boolean fullscreen) {
        isFullscreen = fullscreen;

        if (fullscreen) {
            ViewGroup.LayoutParams params = mVideoLayout.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mVideoLayout.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = mVideoLayout.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mVideoLayout.setLayoutParams(params);
        }

        // The action bar is hidden while fullscreen and shown again on leaving it.
        setActionBarVisible(!isFullscreen);
    }

    @Override
    public void onBackPressed() {
        // In fullscreen, back only exits fullscreen; once isFullscreen is false, back finishes the
        // activity normally.
        if (this.isFullscreen) {
            videoView.setFullscreen(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        // Views must be bound and dependencies injected before setupPlayer, because the posted
        // source task uses mVideoLayout, videoView and mDataManager.
        ButterKnife.bind(this);
        activityComponent().inject(this);

        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            try {
                // Concatenation turns a missing title extra into the text "null" rather than
                // throwing.
                String title = getIntent().getStringExtra(AppConstants.param1Key) + "";
                getSupportActionBar().setTitle(title);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                videoUrl = getIntent().getStringExtra(AppConstants.param2Key) + "";
                Timber.d("VideoUrl  " + videoUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Runs after videoUrl has been read; the source itself is assigned later, from the
        // layout's message queue.
        setupPlayer();


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            try {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            // Saving after the cancel means time_of_stay reflects the last tick before the screen
            // closed.
            saveValidation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow finishes the activity, and the superclass call still runs
            // afterwards for every item.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The position is captured only while the video is playing, so pausing an already paused
        // video keeps the earlier seekPosition.
        if (videoView != null && videoView.isPlaying()) {
            seekPosition = videoView.getCurrentPosition();
            String message = "onPause mSeekPosition=" + seekPosition;
            videoView.pause();
        }
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the value written by onSaveInstanceState; getInt returns 0 when the key is absent,
        // and setVideoSource then skips the seek.
        seekPosition = savedInstanceState.getInt("SEEK_POSITION_KEY");
        String message = "onRestoreInstanceState Position=" + seekPosition;
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            textview_counts.setVisibility(View.VISIBLE);
            // The countdown restarts from the full intent value on every resume, so time counted
            // down before a pause is not carried over.
            timeToRead = getIntent().getIntExtra(AppConstants.param4Key, 0);
            Timber.d("time_to_read time_to_read  " + timeToRead);
            // The multiplication runs in int before widening to long: 90 seconds gives 90000 ms,
            // but values above 2147483 seconds wrap.
            long pending = timeToRead * 1000;
            Timber.d("time_to_read pending  " + pending);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            startCountdown(pending);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        String message = "onSaveInstanceState Position=" + videoView.getCurrentPosition();
        // Stores seekPosition, the position from the last onPause, not the video view's current
        // position.
        outState.putInt("SEEK_POSITION_KEY", seekPosition);

    }


    /**
     * The buffering, start and pause callbacks from the video view are accepted but do nothing.
     */
    @Override
    public void onBufferingEnd(MediaPlayer mp) {

    }

    @Override
    public void onStart(MediaPlayer mp) {

    }

    @Override
    public void onBufferingStart(MediaPlayer mp) {

    }

    @Override
    public void onPause(MediaPlayer mp) {

    }
}
