/*
 * Records a video through the Annca Camera2 controller inside a custom overlay, then compresses
 * the recording with LightCompressor and returns it to the caller. A VideoConfig read from the
 * launching intent sets the compression quality, the minimum and maximum duration and whether
 * sound is recorded. The record button's listener starts and stops recording; the overridden
 * onVideoRecordStart and onVideoRecordStop hooks then drive the elapsed-time display and pass the
 * recorded file to processVideo. When compression succeeds, finishWithResult stores the compressed
 * path in the config and returns it with RESULT_OK. The overlay views are wired only after all
 * three runtime permissions are granted, either at once or when the permission result arrives.
 */
package competent.groove.feetport.ui.video

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import competent.groove.feetport.R
import competent.groove.feetport.ui.video.model.VideoConfig
import competent.groove.feetport.ui.video.ui.RecordButton
import competent.groove.feetport.utils.AppConstants
import competent.groove.feetport.utils.DateUtils.getTimestampId
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import io.github.memfis19.annca.internal.configuration.AnncaConfiguration
import io.github.memfis19.annca.internal.configuration.ConfigurationProvider
import io.github.memfis19.annca.internal.controller.CameraController
import io.github.memfis19.annca.internal.controller.impl.Camera2Controller
import io.github.memfis19.annca.internal.controller.view.CameraView
import io.github.memfis19.annca.internal.ui.BaseAnncaActivity
import io.github.memfis19.annca.internal.utils.Size
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import net.steamcrafted.materialiconlib.MaterialIconView
import java.io.File
import timber.log.Timber
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder
import androidx.core.content.ContextCompat

class VideoCamera2Activity : BaseAnncaActivity<String>(), View.OnClickListener {
    /**
     * Elapsed recording time shown on screen. onStartRecording resets both to zero, and
     * timerRunnable advances them once per second.
     */
    var elapsedMinutes: Long = 0
    var elapsedSeconds: Long = 0
    /**
     * Defaults in milliseconds (30 s and 120 s). initViews replaces each with the config's length
     * times 1000 when that length is non-zero, so a maxLength of 45 gives 45000.
     */
    private var minDurationMs = 30000
    private var maxDurationMs = 120000
    /**
     * Passed to VideoCompressor.start and chosen from the config's quality code in initViews; it
     * stays HIGH when the code is 0.
     */
    var videoQuality: VideoQuality = VideoQuality.HIGH
    @SuppressLint("WrongConstant")
    private var cameraFacing = CameraCharacteristics.LENS_FACING_BACK
    private var flashOn = false
    private var previewLayout: RelativeLayout? = null
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, and
     * timerRunnable ticks are posted there.
     */
    private val timerHandler = Handler()
    private var torchIcon: MaterialIconView? = null
    private var cameraModeIcon: MaterialIconView? = null
    private var durationText: TextView? = null
    /**
     * Set from the intent in initViews. getFilePath and finishWithResult dereference it with !!,
     * so both depend on initViews having run with a config present; each catches the resulting
     * exception.
     */
    private var videoConfig: VideoConfig? = null
    private var recordButton: RecordButton? = null
    private var videoFileName: String? = null
    /**
     * Holds the raw recording path first, and the compressed file's path once compression
     * succeeds.
     */
    var outputPath = ""
    protected override fun onScreenRotation(code: Int) {}

    override fun getActivity(): Activity {
        return this
    }

    /**
     * Builds the output video path and stores the file name in the config.
     *
     * @return path of the video file, or null on failure
     */
    override fun getFilePath(): String? {
        // Stays null if the config is missing or building the name throws, so callers receive null
        // instead of an exception.
        var videoFilePath: String? = null
        try {
            val path = getActivity().filesDir
            // Joins id, timestamp id, userId and colName with underscores and adds "_V.mp4". For
            // example, id 7, userId 3 and colName "a" give "7_<timestamp>_3_a_V.mp4", stored in
            // the app's private files directory.
            videoFileName = videoConfig!!.id + "_" + getTimestampId() + "_" + videoConfig!!.userId + "_" + videoConfig!!.colName + "_V.mp4"
            // Kept on the config so that the name travels back to the caller inside the result
            // intent.
            videoConfig!!.videoName = videoFileName
            videoFilePath = File(path, "" + videoFileName).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return videoFilePath
    }

    override fun getMediaResultBehaviour(): Int {
        return CameraCharacteristics.LENS_FACING_BACK
    }

    /**
     * Min recording duration
     */
    override fun getMinimumVideoDuration(): Int {
        return minDurationMs
    }

    /**
     * @return Max recording duration
     */
    override fun getVideoDuration(): Int {
        return maxDurationMs
    }

    override fun getMediaAction(): Int {
        return 101
    }

    override fun getMediaQuality(): Int {
        return 13
    }

    override fun onBackPressed() {
        // Each cleanup step has its own try, so a failure in resetting the UI still lets the
        // recording be stopped.
        super.onBackPressed()
        try {
            resetRecordUi()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            getCameraController().stopVideoRecord()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getVideoFileSize(): Long {
        // 500 × 1,048,576 = 524,288,000 bytes. The inner product is widened to Long before the
        // multiplication by 500.
        return 500 * (1024 * 1024).toLong() // 500 MB
    }

    override fun getCameraFace(): Int {
        return cameraFacing
    }

    override fun releaseCameraPreview() {}

    override fun updateUiForMediaAction(code: Int) {}

    override fun createCameraController(cameraView: CameraView, configurationProvider: ConfigurationProvider): CameraController<String> {
        return Camera2Controller(cameraView, configurationProvider)
    }

    override fun getUserContentView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
        // If permissions are missing, initViews runs later from onRequestPermissionsResult; the
        // inflated layout is returned in both cases.
        previewLayout = layoutInflater.inflate(R.layout.custom_video_camera_layout, parent, false) as RelativeLayout
        if (!hasAllPermissions()) {
            requestCameraPermissions()
        } else {
            initViews()
        }
        return previewLayout!!
    }

    override fun updateCameraPreview(size: Size, cameraPreview: View) {
        setCameraPreview(cameraPreview, size)
    }

    /**
     * init VideoCamera with custom View
     */
    @Suppress("DEPRECATION")
    private fun initViews() {
        try {
            // A missing or mistyped view throws here and is caught by the outer try, which leaves
            // the remaining fields null.
            torchIcon = previewLayout!!.findViewById<View>(R.id.ic_torch) as MaterialIconView
            cameraModeIcon = previewLayout!!.findViewById<View>(R.id.ic_camera_mode) as MaterialIconView
            recordButton = previewLayout!!.findViewById<View>(R.id.record_button) as RecordButton
            durationText = previewLayout!!.findViewById<View>(R.id.text_video_duration) as TextView
            torchIcon!!.setOnClickListener(this)
            cameraModeIcon!!.setOnClickListener(this)

            try {
                // Quality codes map as follows: 1 to LOW, 2 to MEDIUM, and any other non-zero
                // value to HIGH.
                videoConfig = intent.getParcelableExtra<VideoConfig>(AppConstants.param1Key)
                if (videoConfig!!.quality != 0) {
                    if (videoConfig!!.quality == 1) {
                        videoQuality = VideoQuality.LOW
                    } else if (videoConfig!!.quality == 2) {
                        videoQuality = VideoQuality.MEDIUM
                    } else {
                        videoQuality = VideoQuality.HIGH
                    }
                    Timber.d("video quality " + videoConfig!!.quality)
                }
                // A zero length keeps the default duration.
                if (videoConfig!!.minLength != 0) {
                    minDurationMs = videoConfig!!.minLength * 1000
                    Timber.d("video min $minDurationMs")
                }

                if (videoConfig!!.maxLength != 0) {
                    maxDurationMs = videoConfig!!.maxLength * 1000
                    Timber.d("video max $maxDurationMs")
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                recordButton!!.setUp(100, object : RecordButton.RecordStateListener {
                    override fun onStartRecording() {
                        try {
                            // The lens switch and torch are hidden while recording and the timer
                            // text is shown; resetRecordUi reverses this.
                            cameraModeIcon!!.visibility = View.GONE
                            torchIcon!!.visibility = View.GONE
                            durationText!!.visibility = View.VISIBLE
                            getCameraController().startVideoRecord()
                            try {
                                // The counters are cleared before the first tick, which is posted
                                // later by onVideoRecordStart.
                                elapsedMinutes = 0
                                elapsedSeconds = 0
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onStopRecording() {
                        try {
                            // The UI is reset first, so the timer callbacks are removed even if
                            // stopVideoRecord throws.
                            resetRecordUi()
                            getCameraController().stopVideoRecord()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onTakePhoto() {

                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // Sound is disabled only for a subType equal to "without_audio", ignoring case. A
                // null or any other subType enables it, and a missing config leaves the button
                // unchanged.
                if (videoConfig != null) {
                    if (videoConfig!!.subType == null) {
                        recordButton!!.setIs_sound(true)
                    } else if (videoConfig!!.subType.equals("without_audio", ignoreCase = true)) {
                        recordButton!!.setIs_sound(false)
                    } else {
                        recordButton!!.setIs_sound(true)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each run adds one second, rolls 60 seconds over into a minute, shows mm:ss and reposts
     * itself after 1000 ms until resetRecordUi removes it. For example, 00:59 becomes 01:00 on the
     * next tick.
     */
    private val timerRunnable = object : Runnable {
        override fun run() {
            try {
                elapsedSeconds++
                if (elapsedSeconds == 60L) {
                    elapsedSeconds = 0
                    elapsedMinutes++
                }
                durationText!!.text = String.format("%02d:%02d", elapsedMinutes, elapsedSeconds)
                timerHandler.postDelayed(this, 1000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onVideoRecordStart(width: Int, height: Int) {
        try {
            // The first tick comes one second after recording starts, so the display begins at
            // 00:01.
            timerHandler.postDelayed(timerRunnable, 1000.toLong())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onVideoRecordStop() {
        try {
            // The controller's output file is handed to processVideo for compression.
            val result = getCameraController().getOutputFile()
            processVideo(result.path)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPhotoTaken() {
        Toast.makeText(this, "Result file: " + getCameraController().getOutputFile().toString(), Toast.LENGTH_LONG).show()
    }

    private fun processVideo(filePath: String?) {
        Timber.d("File uri : $filePath")

        // The dialog is shown when compression starts, its message is updated with the progress,
        // and it is dismissed on failure or shortly after success.
        val p = ProgressDialog(this)

        // A null path skips compression entirely, so the activity stays open with no result set.
        if (filePath != null) {
            GlobalScope.launch {
                outputPath = filePath
                val src = File(filePath)
                // Prefixing the current time in milliseconds to the source name keeps repeated
                // exports from colliding, for example "1700000000000_x.mp4".
                val destinationFile = "${System.currentTimeMillis()}_${src.name}"
                // The destination directory and an empty destination file are created in a
                // subfolder of the public Downloads directory before compression writes into them.
                val destDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/Feetport/")
                destDir.mkdirs()
                val desFile = File(destDir, destinationFile)
                desFile.createNewFile()
                Timber.d("Des File = ${desFile.absoluteFile}")
                // startTime holds the start timestamp, and in onSuccess it becomes the elapsed
                // compression time in milliseconds.
                val startTime = Ref.LongRef()
                startTime.element = 0
                VideoCompressor.start(applicationContext, null, outputPath, desFile.path, object :
                    CompressionListener {
                    override fun onStart() {
                        startTime.element = System.currentTimeMillis()
                        p.show()
                    }

                    override fun onSuccess() {
                        val endTime = System.currentTimeMillis()
                        val fileSize = desFile.length()
                        startTime.element = endTime - startTime.element
                        outputPath = desFile.path
                        // The result is delivered before the dialog is dismissed. The dismissal is
                        // posted 50 ms later, and only if the callback thread has a looper.
                        finishWithResult("" + outputPath)
                        Looper.myLooper()?.let {
                            Handler(it).postDelayed({
                                p.dismiss()
                            }, 50)
                        }
                    }

                    override fun onFailure(failureMessage: String) {
                        p.dismiss()
                        Log.wtf("failureMessage", failureMessage)
                    }

                    override fun onProgress(h: Float) {
                        // Progress messages are shown only for values up to 100 whose integer part
                        // is a multiple of 5. For example, 40.2 gives 40 and is shown, while 37.8
                        // gives 37 and is skipped; updates are posted to the UI thread.
                        if (h <= 100) {
                            if (h.toInt().rem(5) == 0) {
                                runOnUiThread {
                                    Timber.d("video progress : " + h.toLong() + "%")
                                    p.setMessage("Video Compression : " + h.toLong() + "%")
                                }
                            }
                        }
                    }

                    override fun onCancelled() {
                        // Cancellation is only logged.
                        Log.wtf("TAG", "compression has been cancelled")
                    }
                }, videoQuality, true, false
                )
            }
        }
    }

    private fun finishWithResult(resultPath: String?) {
        try {
            Timber.d("resultpath  " + resultPath)
            // The compressed path is written into the same config that was received, which is
            // returned under the same key with RESULT_OK.
            videoConfig!!.filePath = resultPath
            val intent = Intent()
            intent.putExtra(AppConstants.param1Key, videoConfig)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun updateCameraSwitcher(code: Int) {}

    private fun enableFlash() {
        try {
            // The torch is toggled only if the device reports a camera flash; otherwise flashOn
            // stays unchanged.
            if (this@VideoCamera2Activity.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                flashOn = !flashOn
                getCameraController().getCameraManager().setFlashMode(if (flashOn) AnncaConfiguration.FLASH_MODE_ON else AnncaConfiguration.FLASH_MODE_OFF)
                Timber.d("set flash mode " + if (flashOn) "on" else "off")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("WrongConstant")
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ic_torch -> try {
                enableFlash()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            R.id.ic_camera_mode -> try {
                // After a switch, the icon shows the other lens: the front camera shows the rear
                // icon, and the back camera shows the front icon.
                if (cameraFacing == CameraCharacteristics.LENS_FACING_BACK) {
                    getCameraController().switchCamera(CameraCharacteristics.LENS_FACING_FRONT)
                    cameraFacing = CameraCharacteristics.LENS_FACING_FRONT
                    cameraModeIcon!!.setIcon(MaterialDrawableBuilder.IconValue.CAMERA_REAR)
                } else {
                    getCameraController().switchCamera(CameraCharacteristics.LENS_FACING_BACK)
                    cameraFacing = CameraCharacteristics.LENS_FACING_BACK
                    cameraModeIcon!!.setIcon(MaterialDrawableBuilder.IconValue.CAMERA_FRONT)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            else -> {
            }
        }
    }

    @SuppressLint("WrongConstant")
    fun resetRecordUi() {
        try {
            // Removing the pending tick stops the duration timer; the displayed count remains
            // until the next start resets it.
            timerHandler.removeCallbacks(timerRunnable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        durationText!!.visibility = View.GONE
        cameraModeIcon!!.visibility = View.VISIBLE
        torchIcon!!.visibility = View.VISIBLE
        recordButton!!.setRecordState(1)
    }

    companion object {
        /**
         * The order matters, because onRequestPermissionsResult checks exactly three grants by
         * index.
         */
        private val requiredPermissions = arrayOf(
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.RECORD_AUDIO
        )
    }

    private fun hasAllPermissions(): Boolean {
        // Below API 23, permissions are granted at install time, so no runtime check is needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }

        for (permission in requiredPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    private fun requestCameraPermissions() {
        // The request code 233 is matched in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, requiredPermissions, 233)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        Timber.d("Onrequest Permission result requestCode  " + requestCode)
        if (requestCode == 233) {
            Timber.d("Onrequest Permission result requestCode iff  " + grantResults.size)
            // initViews runs only if all three permissions are granted. Any denial leaves the
            // overlay without listeners or config, and nothing requests the permissions again.
            if (grantResults.size == 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                Timber.d("Onrequest Permission result requestCode  grants results $requestCode")
                try {
                    initViews()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    override fun onStop() {
        // The same cleanup as onBackPressed. Stopping the activity ends an active recording and
        // resets the controls.
        super.onStop()
        try {
            resetRecordUi()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            getCameraController().stopVideoRecord()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
