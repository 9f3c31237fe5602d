/*
 * Records a video with the Annca camera library's Camera1 controller and returns the saved file to
 * the caller. The caller passes a VideoConfig extra whose quality, minimum and maximum duration
 * and audio mode tune the recording. setupViews reads that extra once permissions are granted,
 * either at inflation or in onRequestPermissionsResult. The record button's listener starts and
 * stops the controller, onVideoRecordStart starts a once-per-second on-screen timer, and
 * onVideoRecordStop hands the output path back through finishWithResult. Back press and onStop
 * both run resetUi and then stop the recording.
 */
package competent.groove.feetport.ui.video;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.video.model.VideoConfig;
import competent.groove.feetport.ui.video.ui.RecordButton;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;

import java.io.File;

import io.github.memfis19.annca.internal.configuration.AnncaConfiguration;
import io.github.memfis19.annca.internal.configuration.ConfigurationProvider;
import io.github.memfis19.annca.internal.controller.CameraController;
import io.github.memfis19.annca.internal.controller.impl.Camera1Controller;
import io.github.memfis19.annca.internal.controller.view.CameraView;
import io.github.memfis19.annca.internal.ui.BaseAnncaActivity;
import io.github.memfis19.annca.internal.utils.Size;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;
import timber.log.Timber;

public class VideoCameraActivity extends BaseAnncaActivity<Integer> implements View.OnClickListener {
    RelativeLayout rootView;

    private MaterialIconView torchIcon, cameraModeIcon;
    private TextView durationText;
    private RecordButton recordButton;
    /**
     * Defaults used when the config leaves the matching field at zero: the duration limits are in
     * milliseconds (120 s and 30 s), and the quality is a code. setupViews overwrites them, and
     * the getters further down return them.
     */
    int maxDuration = 120000, quality = 13,minDuration=30000;
    /**
     * Set by getFilePath to the bare file name, without the folder.
     */
    private  String resultFileName;
    /**
     * Request settings from the launching intent. The same object is sent back as the result,
     * carrying the file path and the video name.
     */
    VideoConfig config;
    int cameraFacing = 1;//1 front //0 rear
    /**
     * Local record of the torch state. toggleFlash flips it only when the device reports a flash,
     * so it stays false on devices without one.
     */
    private boolean flashOn = false;
    /**
     * Order and count matter here: onRequestPermissionsResult checks exactly three grant results,
     * one for each entry.
     */
    private static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
    };


    /**
     * Created with the no-argument constructor on the thread that builds the activity, so its
     * callbacks run on the main thread and can update durationText.
     */
    private Handler timerHandler = new Handler();
    /**
     * Elapsed recording time shown by the timer. Both counters are reset to zero when recording
     * starts.
     */
    long minutes = 0, seconds = 0;
    /**
     * Ticks once per second by reposting itself with a one-second delay until resetUi removes it.
     * Seconds roll over into minutes at 60, so after 61 ticks the text reads 01:01.
     */
    private Runnable timerRunnable = new Runnable() {
        public void run() {
            try {
                seconds += 1;
                if (seconds == 60) {
                    seconds = 0;
                    minutes += 1;
                }
                durationText.setText(String.format("%02d:%02d", minutes, seconds));
                timerHandler.postDelayed(this, 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };


    /**
     * Below Android 6.0, permissions are granted at install, so no runtime check is needed.
     * Otherwise, any single missing permission returns false.
     */
    private boolean hasAllPermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return true;
        for (String permission : REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    /**
     * Binds the controls and applies the config. It runs only once all permissions are granted, so
     * if they are denied the icons and record button never get their listeners.
     */
    private void setupViews() {
        try {
            torchIcon = rootView.findViewById(R.id.ic_torch);
            cameraModeIcon = rootView.findViewById(R.id.ic_camera_mode);
            recordButton = rootView.findViewById(R.id.record_button);
            durationText = rootView.findViewById(R.id.text_video_duration);

            torchIcon.setOnClickListener(this);
            cameraModeIcon.setOnClickListener(this);

            try {
                // If the extra is absent, config is null and the first getter throws. The catch
                // then keeps all three defaults.
                config = getIntent().getParcelableExtra(AppConstants.param1Key);
                // Zero means unset and keeps the default. A value of 1 maps to 11, 2 maps to 12,
                // and any other non-zero value maps to 13.
                if (config.getVideoQuality() != 0) {
                    if (config.getVideoQuality() == 1) {
                        quality = 11;
                    } else if (config.getVideoQuality() == 2) {
                        quality = 12;
                    } else {
                        quality = 13;
                    }
                    Timber.d("videoquality " + config.getVideoQuality() + " quality  " + quality);

                }

                // Config durations are in seconds. For example, 45 becomes 45000 ms, which
                // getMinimumVideoDuration then returns.
                if (config.getMinDuration() != 0) {
                    minDuration = config.getMinDuration() * 1000;
                    Timber.d("video min " + minDuration);
                }
                if (config.getMaxDuration() != 0) {
                    maxDuration = config.getMaxDuration() * 1000;
                    Timber.d("video max " + maxDuration);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                recordButton.setUp(100, new RecordButton.RecordStateListener() {
                    @Override
                    public void onStartRecording() {
                        try {
                            cameraModeIcon.setVisibility(View.GONE);
                            torchIcon.setVisibility(View.GONE);
                            durationText.setVisibility(View.VISIBLE);
                            // The counters are zeroed here, but the first tick is only posted in
                            // onVideoRecordStart. The first visible update is therefore 00:01.
                            getCameraController().startVideoRecord();
                            try {
                                minutes = 0;
                                seconds = 0;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStopRecording() {
                        try {
                            // Stops the timer and restores the controls first. The separate try
                            // ensures a failure there still lets getCameraController().stopVideoRecord() run.
                            resetUi();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            getCameraController().stopVideoRecord();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onTakePhoto() {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Audio is turned off only for "without_audio", in any letter case. Any other value,
            // or a null mode, records sound. With no config at all, setIs_sound is never called.
            try {
                if (config != null) {
                    if (config.getAudioMode() != null) {
                        if (config.getAudioMode().equalsIgnoreCase("without_audio")) {
                            recordButton.setIs_sound(false);
                        } else {
                            recordButton.setIs_sound(true);
                        }
                    } else {
                        recordButton.setIs_sound(true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestPermissions() {
        ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, 233); // to trigger onRequestPermissionsResult(int, String[], int[])
    }

    /**
     * Stores the path in the config and returns that same config under param1Key with RESULT_OK
     * before closing. If config is null, setFilePath throws, the catch swallows it, and the
     * activity stays open.
     */
    private void finishWithResult(String resultPath) {
        try {
            Timber.d("resultpath  " + resultPath);
            config.setFilePath(resultPath);
            Intent returnResult = new Intent();
            returnResult.putExtra(AppConstants.param1Key, config);
            setResult(Activity.RESULT_OK, returnResult);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void toggleFlash() {
        try {
            // Without a reported flash feature, nothing changes: flashOn and the camera's flash
            // mode are left as they were.
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                flashOn = !flashOn;
                getCameraController().getCameraManager().setFlashMode(flashOn ? AnncaConfiguration.FLASH_MODE_ON : AnncaConfiguration.FLASH_MODE_OFF);
                Timber.d("set flash mode " + (flashOn ? "on" : "off"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public CameraController<Integer> createCameraController(CameraView cameraView, ConfigurationProvider configurationProvider) {
        return new Camera1Controller(cameraView, configurationProvider);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected View getUserContentView(LayoutInflater inflater, ViewGroup container) {
        rootView = (RelativeLayout) inflater.inflate(R.layout.custom_video_camera_layout, container, false);
        if (!hasAllPermissions()) {
            requestPermissions();
        } else {
            setupViews();
        }
        return rootView;
    }

    @Override
    public void updateCameraPreview(Size mode, View optionsView) {
        setCameraPreview(optionsView, mode);
    }

    @Override
    protected void onScreenRotation(int i) {
    }

    @Override
    public void releaseCameraPreview() {
    }

    @Override
    public void updateUiForMediaAction(int duration) {
    }

    @Override
    public void updateCameraSwitcher(int position) {
    }

    @Override
    public void onVideoRecordStart(int maxLengthMillis, int countdownMillis) {
        // Starts the timer one second after recording begins. From then on the runnable keeps
        // reposting itself.
        try {
            timerHandler.postDelayed(timerRunnable, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPhotoTaken() {
        Toast.makeText(this, "Result file: " + getCameraController().getOutputFile().toString(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onVideoRecordStop() {
        try {
            finishWithResult(getCameraController().getOutputFile() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getFilePath() {
        try {
            File folder = getActivity().getFilesDir();
            getActivity();

            resultFileName = config.getFilePrefix() + "_" + DateUtils.getCurrentTimestamp() + "_" + config.getFileLabel() + "_" + config.getFileTag() + "_V.mp4";
            config.setVideoName(resultFileName);
            return new File(folder, resultFileName + "").toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public long getVideoFileSize() {
        return 524288000;
    }// 500mb

    @Override
    public int getCameraFace() {
        return cameraFacing;
    }

    @Override
    public int getMinimumVideoDuration() {
        return  minDuration;
    }

    @Override
    public int getMediaQuality() {
        return quality;
    }

    @Override
    public int getVideoDuration() {
        return maxDuration;
    }

    @Override
    public int getMediaAction() {
        return 101;
    }

    @Override
    public int getMediaResultBehaviour() {
        return 1;
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling first, then the same timer and control cleanup that
        // onStop performs.
        super.onBackPressed();
        try {
            resetUi();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            getCameraController().stopVideoRecord();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shared by the stop listener, back press and onStop. It cancels pending timer ticks, hides
     * the duration text, shows the torch and camera-switch icons again and sets the record button
     * to state 1. The two parts have separate try blocks, so a failure in one does not skip the
     * other.
     */
    public void resetUi() {
        try {
            timerHandler.removeCallbacks(timerRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            durationText.setVisibility(View.GONE);
            cameraModeIcon.setVisibility(View.VISIBLE);
            torchIcon.setVisibility(View.VISIBLE);
            recordButton.setRecordState(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Timber.d("Onrequest Permission result requestCode  " + requestCode);
        // Only this activity's request code is handled. setupViews runs only when all three
        // results are granted. A denied request, or a cancelled one that returns no results,
        // leaves the screen without listeners.
        if (requestCode == 233) {
            Timber.d("Onrequest Permission result requestCode iff  " + grantResults.length);
            if (grantResults.length == 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                Timber.d("Onrequest Permission result requestCode  grants results " + requestCode);
                try {
                    setupViews();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_torch:
                try {
                    toggleFlash();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ic_camera_mode:
                try {
                    // Alternates between the two cameras. cameraFacing is updated only after
                    // switchCamera returns, so if the switch throws, getCameraFace and the icon
                    // keep the previous camera.
                    if (cameraFacing == 1) {
                        getCameraController().switchCamera(0); //0 rear //1 front camera
                        cameraFacing = 0;
                        cameraModeIcon.setIcon(MaterialDrawableBuilder.IconValue.CAMERA_REAR);
                    } else {
                        getCameraController().switchCamera(1); //0 rear //1 front camera
                        cameraFacing = 1;
                        cameraModeIcon.setIcon(MaterialDrawableBuilder.IconValue.CAMERA_FRONT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Same cleanup as back press: stop the timer and restore controls, then call getCameraController().stopVideoRecord().
        try {
            resetUi();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            getCameraController().stopVideoRecord();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
