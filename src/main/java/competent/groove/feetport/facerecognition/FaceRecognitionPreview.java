package competent.groove.feetport.facerecognition;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Shows the captured face under a scanning frame while FaceMatcher compares it with the user's
 * profile picture, then returns "success" or "failed" with the message.
 * Two callers: the attendance selfie sends the stored image name under EXTRA_DATA and
 * "attendance" under param1Key and reads the result back under the same two keys; the check-in
 * sends the image path under paramKey and "check_in" under param1Key and reads paramKey and
 * param1Key.
 */
public class FaceRecognitionPreview extends BaseActivity {

    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;

    @BindView(R.id.ic_image_view)
    ImageView imageView;

    @BindView(R.id.title_text)
    TextView title_text;

    @BindView(R.id.title_text1)
    TextView title_text1;

    @Inject
    PrefsDataManager mPrefsDataManager;

    @Inject
    DataManager dataManager;

    @Inject
    PrefsDataManager prefsDataManager;

    @Inject
    DataManager mDataManager;

    /**
     * True for the attendance selfie, which uses the EXTRA_DATA/param1Key keys.
     */
    boolean isAttendance;
    String capturedPath = "";
    ScanFrameDrawable scanFrameDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_recognition_preview);
        activityComponent().inject(this);
        ButterKnife.bind(this);

        try {
            String imageName = getIntent().getStringExtra(AppConstants.EXTRA_DATA);
            isAttendance = imageName != null;
            if (isAttendance) {
                capturedPath = FileUtils.getInternalFilePath(this, imageName);
                title_text.setText(getResources().getString(R.string.face_recognise_attendance_text));
            } else {
                capturedPath = "" + getIntent().getStringExtra(AppConstants.paramKey);
                title_text.setText(getResources().getString(R.string.face_recognise_check_in_text));
            }
            Timber.d("FaceRecognitionPreview captured " + capturedPath);
            imageView.setImageBitmap(BitmapFactory.decodeFile(capturedPath));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            scanFrameDrawable = new ScanFrameDrawable(this, 24);
            frameLayout.setForeground(scanFrameDrawable);
            scanFrameDrawable.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        title_text1.setText("Verifying face...");

        new Thread(new Runnable() {
            @Override
            public void run() {
                matchFace();
            }
        }).start();
    }

    /**
     * Runs on a worker thread: fetches the profile picture into the cache, then starts the
     * comparison. Any failure ends the screen with "failed".
     */
    private void matchFace() {
        try {
            // A missing capture is answered here, before the profile picture is fetched.
            if (!new File(capturedPath).exists()) {
                finishWith("failed", "Face did not match");
                return;
            }
            String profilePic = mDataManager.getLoginUserLogged().getProfile_pic();
            File storedFace = new File(getCacheDir(), "face_profile.jpg");
            try (InputStream in = new URL(profilePic).openStream();
                 FileOutputStream out = new FileOutputStream(storedFace)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            new FaceMatcher().compareFaces(this, capturedPath, storedFace.getAbsolutePath(), new FaceMatchCallback() {
                @Override
                public void onResult(String message, String status) {
                    finishWith(status, message);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            finishWith("failed", "Face did not match");
        }
    }

    /**
     * Returns the result once; a screen already finishing returns nothing.
     */
    private void finishWith(final String status, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                try {
                    scanFrameDrawable.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent result = new Intent();
                if (isAttendance) {
                    result.putExtra(AppConstants.EXTRA_DATA, status);
                    result.putExtra(AppConstants.param1Key, message);
                } else {
                    result.putExtra(AppConstants.paramKey, status);
                    result.putExtra(AppConstants.param1Key, message);
                }
                setResult(RESULT_OK, result);
                finish();
            }
        });
    }
}
