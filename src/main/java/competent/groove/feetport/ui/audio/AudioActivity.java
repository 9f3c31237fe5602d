/*
 * Drives a screen that records or plays one audio clip for the task and column named in the
 * incoming AudioDataModel, then returns that model as the activity result. onCreate binds views,
 * injects dependencies and attaches itself to AudioPresenter as its AudioView. loadAudioModel then
 * applies the model's colours and, once both permissions are held, asks the presenter to record or
 * play. The presenter answers through the show* methods, which switch button labels, visualizers
 * and the chronometer. Clicks are dispatched on the current button label, so the labels carry the
 * screen's state. Elapsed time is shared as chronometer base minus now, a negative millisecond
 * count.
 */
package competent.groove.feetport.ui.audio;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chibde.visualizer.LineBarVisualizer;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.audio.model.AudioDataModel;
import competent.groove.feetport.ui.audio.presenter.AudioPresenter;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.audio.AudioVisualizerView;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.callback.DialogInputCallback;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;
import timber.log.Timber;

/**
 * Screen for recording and playing back audio
 */

public class AudioActivity extends BaseActivity implements AudioView {

    /**
     * Order matters: onRequestPermissionsResult reads grantResults[0] and [1] against these two
     * entries, and requires exactly two results.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * True from showRecordingStarted until showStopped or showPlaying; confirmExit uses it to
     * decide whether to stop and ask before leaving.
     */
    boolean isRecording = false;

    //ThemeColor
    @Inject
    ModifyThemeColour modifyThemeColour;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    @BindView(R.id.visualizer)
    LineBarVisualizer visualizer;
    @BindView(R.id.audio_visualizer)
    AudioVisualizerView audio_visualizer;
    @BindView(R.id.play_seekBar)
    LinearLayout play_seekBar_layout;
    @BindView(R.id.btn_pause)
    Button btn_pause;
    @BindView(R.id.btn_stop)
    Button btn_stop;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.current_progress_text_view)
    TextView current_progress_text_view;
    @BindView(R.id.file_length_text_view)
    TextView file_length_text_view;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recordProgressBar)
    ProgressBar recordProgressBar;
    @BindView(R.id.layout_audio_wrapper)
    RelativeLayout layout_audio_wrapper;
    /**
     * Read from the launching intent's paramKey extra in loadAudioModel, filled with action,
     * duration and file name, then sent back under the same key by finishWithResult.
     */
    AudioDataModel audioModel;
    /**
     * Kept as chronometer base minus now, so it is zero or negative; for example base 10,000 and
     * now 25,000 give -15,000, and setBase(now + audioLength) later makes the chronometer read
     * 00:15 again.
     */
    long audioLength;
    /**
     * Zero right after showRecordingStarted tells showStopped to take the length from audioLength;
     * a non-zero value, which showFileSize can also set, is only redisplayed.
     */
    long totalDuration;
    /**
     * Set only by showFilePath; finishWithResult copies it into the model, so it stays null if the
     * presenter never reports a path.
     */
    String filePath;
    /**
     * Set by showPlayer and showStopped, cleared by showPlaying; finishWithResult reports the play
     * action with totalDuration when true, otherwise the record action.
     */
    boolean isPlaying = false;
    @Inject
    AudioPresenter mPresenter;
    @Inject
    DataManager mDataManager;
    @Inject
    PrefsDataManager prefsDataManager;

    /**
     * Stop ongoing recording or playback
     */
    private void stopRecording() {
        try {
            // showStopped overwrites this again, and the length kept for the file is the one
            // captured there. While paused the value saved by showPaused is kept.
            if (!("" + btn_pause.getText()).equalsIgnoreCase(getString(R.string.text_unpause))) {
                audioLength = chronometer.getBase() - SystemClock.elapsedRealtime();
            }
            Timber.d("audioLength " + audioLength + " min length " + audioModel.getMinLength());

            mPresenter.stop();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * finish activity and return audio model
     */
    private void finishWithResult() {
        // Setter failures are caught here, so the result is still attached and the screen still
        // closes.
        try {

            // showStopped sets isPlaying too, so a just-finished recording is also returned with
            // the play action and its totalDuration.
            if (isPlaying) {
                audioModel.setAction(getString(R.string.text_play));
                audioModel.setAudioTimeDuration("" + totalDuration);

            } else if (!isPlaying) {
                audioModel.setAction(getString(R.string.text_record));
            }

            audioModel.setFileName(filePath);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Timber.d("onBack model value " + audioModel.getAction());
        // The launching intent is reused as the result, with the updated model put back under the
        // key it was read from.
        Intent intent = getIntent();
        intent.putExtra(AppConstants.paramKey, audioModel);
        setResult(RESULT_OK, intent);
        this.finish();
    }

    /**
     * check whether all required permissions are granted
     */
    private boolean hasPermissions() {
        // Below API 23 permissions are granted at install time, so there is nothing to check at
        // runtime.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return true;

        // Returns false at the first permission not granted; both must be held before recording or
        // playback starts.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED)
                return false;
        }

        return true;
    }

    /**
     * Load audio model and start audio action record/play
     */
    private void loadAudioModel() {

        try {
            // A missing extra leaves audioModel null; the getAction call below then throws and the
            // outer catch skips starting any action.
            audioModel = getIntent().getParcelableExtra(AppConstants.paramKey);


            // Styling sits in its own try, so an unparsable colour string (Color.parseColor throws
            // IllegalArgumentException) or a drawable of another type only skips styling, not the
            // title or the record/play start.
            try {
                toolbar.getNavigationIcon().setColorFilter(Color.parseColor(audioModel.getPrimaryDarkColor()), PorterDuff.Mode.SRC_ATOP);
                toolbar.setTitleTextColor(Color.parseColor(audioModel.getPrimaryDarkColor()));

                toolbar.setBackgroundColor(Color.parseColor(audioModel.getPrimaryColor()));

                // Status bar colouring needs API 21 or later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setStatusBarColor(Color.parseColor(audioModel.getPrimaryDarkColor()));
                }

                // getCurrent returns the drawable for the current state; the cast expects a
                // GradientDrawable, and a ClassCastException lands in the catch below.
                GradientDrawable gradientDrawable = (GradientDrawable) recordProgressBar.getBackground().getCurrent();
                gradientDrawable.setStroke(2, Color.parseColor(audioModel.getPrimaryDarkColor()));
                GradientDrawable gradientDrawable1 = (GradientDrawable) recordProgressBar.getProgressDrawable().getCurrent();
                gradientDrawable1.setStroke(2, Color.parseColor(audioModel.getPrimaryDarkColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {

                getSupportActionBar().setTitle("" + audioModel.getAudioLabelName());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Without both permissions the action is deferred; onRequestPermissionsResult repeats
            // the record/play choice once both are granted.
            if (!hasPermissions()) {

                requestPermissions();

            } else {
                // The action is matched against the string resources ignoring case; any other
                // value starts nothing.
                if (audioModel.getAction().equalsIgnoreCase(getString(R.string.text_record))) {

                    mPresenter.startRecording(audioModel.getTaskUnqId(), audioModel.getColName());

                } else if (audioModel.getAction().equalsIgnoreCase(getString(R.string.text_play))) {

                    mPresenter.playMedia(audioModel.getTaskUnqId(), audioModel.getColName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * request for permission
     */
    private void requestPermissions() {
        // Request code 100 is the value onRequestPermissionsResult checks for.
        ActivityCompat.requestPermissions(this, PERMISSIONS, 100);
    }

    /**
     * Confirm before exit from screen
     */
    private void confirmExit() {

        try {
            // Only an active recording is stopped and confirmed; otherwise the screen closes at
            // once.
            if (isRecording) {
                mPresenter.stop();
                CustomAlerts.showConfirmDialog(AudioActivity.this, "", getString(R.string.title_alert_save_audio), new DialogInputCallback() {
                    @Override
                    public void onInput(String action, String input, Dialog mDialog) {
                        try {
                            // Either answer closes the screen: "ok" returns the model directly,
                            // "cancel" first calls playRecording on the presenter for the same
                            // task and column.
                            if (action.equalsIgnoreCase("ok")) {
                                finishWithResult();
                            } else if (action.equalsIgnoreCase("cancel")) {
                                mPresenter.playRecording(audioModel.getTaskUnqId(), audioModel.getColName());
                                finishWithResult();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                finishWithResult();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Puts the screen in recording mode: amplitude view shown, playback visualizer and seek bar
     * hidden, the stop button labelled Stop, and the chronometer restarted from zero.
     */
    @Override
    public void showRecordingStarted() {
        try {

            // Pause is offered only on API 24 and later; below that a recording can only be
            // stopped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                btn_pause.setVisibility(View.VISIBLE);
            } else {
                btn_pause.setVisibility(View.GONE);
            }
            isRecording = true;
            btn_stop.setText("" + getResources().getString(R.string.text_stop));
            btn_stop.setTextColor(getResources().getColor(R.color.colorRed));
            btn_stop.setVisibility(View.VISIBLE);
            play_seekBar_layout.setVisibility(View.GONE);
            visualizer.setVisibility(View.GONE);
            audio_visualizer.setVisibility(View.VISIBLE);
            audio_visualizer.setColor(Color.parseColor(audioModel.getPrimaryDarkColor()));
            // Both reset so the next showStopped measures this recording fresh instead of
            // redisplaying an older totalDuration.
            audioLength = 0;
            totalDuration = 0;
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.start();
            chronometer.setTextColor(Color.parseColor(audioModel.getPrimaryDarkColor()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Playback mode with the LineBarVisualizer attached to the presenter's MediaPlayer;
     * totalDuration is left unchanged, so the showStopped after playback redisplays the stored
     * length.
     */
    @Override
    public void showPlayer(MediaPlayer player) {

        try {

            isPlaying = true;
            play_seekBar_layout.setVisibility(View.GONE);
            visualizer.setVisibility(View.VISIBLE);
            audio_visualizer.setVisibility(View.GONE);
            visualizer.setColor(Color.parseColor(audioModel.getPrimaryDarkColor()));
            visualizer.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            visualizer.setDensity(70);
            visualizer.setPlayer(player);
            audioLength = 0;
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.start();
            chronometer.setTextColor(Color.parseColor(audioModel.getPrimaryDarkColor()));

            btn_pause.setText("" + getText(R.string.text_pause));
            btn_pause.setTextColor(getResources().getColor(R.color.colorPurple));
            btn_pause.setVisibility(View.VISIBLE);
            btn_stop.setText("" + getResources().getString(R.string.text_stop));
            btn_stop.setEnabled(true);
            btn_stop.setTextColor(getResources().getColor(R.color.colorRed));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each amplitude from the presenter is appended and the view redrawn, building the live
     * waveform while recording.
     */
    @Override
    public void showAmplitude(int maxAmplitude) {
        try {
            audio_visualizer.addSample(maxAmplitude);
            audio_visualizer.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void showFilePath(String filePath) {
        try {
            this.filePath = filePath;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the negative elapsed time before stopping the chronometer so showResumed can continue
     * from the same reading; the Unpause label is what onClick, stopRecording and showStopped test
     * to know playback or recording is paused.
     */
    @Override
    public void showPaused() {
        try {
            btn_pause.setText(getResources().getString(R.string.text_unpause));
            audioLength = chronometer.getBase() - SystemClock.elapsedRealtime();

            chronometer.stop();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showStopped() {
        try {

            // Set even after a recording, so a later finishWithResult returns the play action.
            isPlaying = true;
            isRecording = false;
            // While paused, keep the length saved by showPaused so paused time is not counted.
            if (!("" + btn_pause.getText()).equalsIgnoreCase(getString(R.string.text_unpause))) {
                audioLength = chronometer.getBase() - SystemClock.elapsedRealtime();
            }
            chronometer.stop();

            Timber.d("total_time_duration *******  " + totalDuration);

            // totalDuration is zero only after showRecordingStarted, so this branch handles a
            // just-finished recording: with audioLength -15,000 the base becomes now - 15,000, the
            // display freezes at 00:15, and that value goes to updateFileSize.
            if (totalDuration == 0) {
                totalDuration = audioLength;

                chronometer.setBase(SystemClock.elapsedRealtime() + audioLength);


                Timber.d("total_time_duration temp  *******  " + (SystemClock.elapsedRealtime() + audioLength));
                Timber.d("total_time_duration total_time_duration  *******  " + totalDuration);
                Timber.d("total_time_duration *******  " + chronometer.getBase());
                Timber.d("total_time_duration mili seconds min lngth **** " + (audioModel.getMinLength() * 1000L));
                Timber.d("total_time_duration mili seconds max length **** " + (audioModel.getMaxLength() * 1000L));
                mPresenter.updateFileSize(audioModel.getTaskUnqId(), audioModel.getColName(), totalDuration);

            } else {

                // With a stored length the display shows totalDuration rather than the time just
                // played or paused at.
                Timber.d("total_time_duration elsee  *******  " + totalDuration);
                chronometer.setBase(SystemClock.elapsedRealtime() + totalDuration);
            }

            chronometer.setTextColor(Color.parseColor(audioModel.getPrimaryDarkColor()));

            // Pause becomes Play and Stop becomes Delete, so the next clicks in onClick replay or
            // delete the clip.
            btn_pause.setText("" + getText(R.string.text_play));
            btn_pause.setTextColor(getResources().getColor(R.color.colorGreen));
            btn_pause.setVisibility(View.VISIBLE);
            // At stage 5 the Delete button is disabled and greyed, so the clip cannot be removed.
            if (audioModel.getStage() == 5) {
                btn_stop.setEnabled(false);
                btn_stop.setTextColor(getResources().getColor(R.color.colorDisable));
            } else {
                btn_stop.setEnabled(true);
                btn_stop.setTextColor(getResources().getColor(R.color.colorRed));
            }
            btn_stop.setText("" + getResources().getString(R.string.text_delete));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the screen to a ready-to-record state: the pause button becomes Record, Stop is
     * hidden, the amplitude view is cleared and both visualizers hidden, and the chronometer is
     * reset.
     */
    @Override
    public void showPlaying() {
        try {

            isRecording = false;
            // Clearing isPlaying makes finishWithResult report the record action from here on.
            isPlaying = false;

            btn_pause.setText(getString(R.string.text_record));
            btn_pause.setTextColor(getResources().getColor(R.color.colorGreen));
            btn_stop.setVisibility(View.GONE);
            chronometer.setBase(SystemClock.elapsedRealtime());
            audio_visualizer.clear();
            audio_visualizer.setVisibility(View.GONE);
            visualizer.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back goes through the same save confirmation as the toolbar's up button.
     */
    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * Both buttons change role with state, so each click is dispatched on the button's current
     * label; a label that matches none of the string resources (compared ignoring case) does
     * nothing.
     */
    @OnClick({R.id.btn_pause, R.id.btn_stop})
    public void onClick(View view) {
        int id;
        try {
            id = view.getId();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        switch (id) {
            case R.id.btn_stop:
                try {
                    // Stop ends the current recording or playback; Delete calls playRecording on
                    // the presenter for this task and column.
                    String action = "" + ((Button) view).getText();
                    if (action.equalsIgnoreCase(getString(R.string.text_stop))) {
                        stopRecording();
                    } else if (action.equalsIgnoreCase(getString(R.string.text_delete))) {
                        mPresenter.playRecording(audioModel.getTaskUnqId(), audioModel.getColName());
                    }
                    audioModel.getMinLength();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_pause:

                try {
                    String action = "" + ((Button) view).getText();
                    // The pause button cycles through Pause, Unpause, Play and Record labels set
                    // by the show* callbacks.
                    if (action.equalsIgnoreCase(getString(R.string.text_pause))) {
                        mPresenter.pauseAll();
                    } else if (action.equalsIgnoreCase(getString(R.string.text_unpause))) {
                        mPresenter.resumeAll();
                    } else if (action.equalsIgnoreCase(getString(R.string.text_record))) {
                        mPresenter.startRecording(audioModel.getTaskUnqId(), audioModel.getColName());
                    } else if (action.equalsIgnoreCase(getString(R.string.text_play))) {
                        mPresenter.playMedia(audioModel.getTaskUnqId(), audioModel.getColName());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Content must be set before ButterKnife.bind so the views exist, and injection must
        // precede attachAudioView because mPresenter is null until then.
        setContentView(R.layout.activity_audio);
        try {
            ButterKnife.bind(this);
            activityComponent().inject(this);
            mPresenter.attachAudioView(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The toolbar becomes the action bar first because loadAudioModel sets its title
            // through getSupportActionBar.
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            try {
                // These theme colours are later overridden by the model's own colours in
                // loadAudioModel when those parse.
                modifyThemeColour.setupToolbarColors(AudioActivity.this, toolbar);
                modifyThemeColour.applySystemBarColors(AudioActivity.this);
                try {
                    toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception error) {
                    error.printStackTrace();
                }
            }

            try {
                layout_audio_wrapper.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadAudioModel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //block screenshots when the company setting asks for it
        try {
            // The flag is set only when pinning is off and the company's setting equals "1"; a
            // null setting is skipped and a null company throws into the catch below.
            if (!prefsDataManager.isPinned() && mDataManager.getCompany().getIsDeleteScreenShot() != null && mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        getWindow().setFlags(
                                WindowManager.LayoutParams.FLAG_SECURE,
                                WindowManager.LayoutParams.FLAG_SECURE);
                    }
                } catch (Exception error) {
                    error.printStackTrace();
                }
            }
        } catch (Exception error) {
            error.printStackTrace();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            Timber.d("onDestroy");
            // Runs on every destroy, including configuration changes; failures are only logged.
            mPresenter.releaseAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up goes through confirmExit; the superclass is still called and its return value passed
        // on.
        if (item.getItemId() == android.R.id.home) {
            confirmExit();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only this request with both permissions granted starts the action; a denial leaves the
        // screen idle with no further request.
        if (requestCode == 100
                && grantResults.length == 2
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED)
            if (audioModel.getAction().equalsIgnoreCase(getString(R.string.text_record))) {

                mPresenter.startRecording(audioModel.getTaskUnqId(), audioModel.getColName());

            } else if (audioModel.getAction().equalsIgnoreCase(getString(R.string.text_play))) {

                mPresenter.playMedia(audioModel.getTaskUnqId(), audioModel.getColName());
            }
    }

    /**
     * The reported value is stored as totalDuration, which showStopped redisplays and
     * finishWithResult returns for playback.
     */
    @Override
    public void showFileSize(long fileSize) {
        try {
            totalDuration = fileSize;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Continues from the paused reading: with audioLength -15,000 the base becomes now - 15,000,
     * so counting resumes at 00:15.
     */
    @Override
    public void showResumed() {
        try {
            btn_pause.setText(getResources().getString(R.string.text_pause));
            chronometer.setBase(SystemClock.elapsedRealtime() + audioLength);
            chronometer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
