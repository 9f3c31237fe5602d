/*
 * Shows a live camera preview on a TextureView and hands the captured image path back to the
 * calling screen inside CameraSettings. onCreate injects dependencies and attaches itself to
 * CameraPresenter as its view. It then reads CameraSettings from the launching intent and opens
 * the camera, first requesting camera and storage permissions if they are missing. The presenter
 * drives the screen back through the CameraView callbacks: the flash and lens icons, and
 * showMessage with the saved image path. The camera is closed in onPause and onDestroy, and
 * reopened in onResume only after a pause that closed it.
 */
package competent.groove.feetport.ui.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.camera.model.CameraSettings;
import competent.groove.feetport.ui.camera.presenter.CameraPresenter;
import competent.groove.feetport.ui.camera.view.CameraView;
import competent.groove.feetport.ui.signature.SignatureImage;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;
import timber.log.Timber;
import app.camera.CameraPreview;

public class CameraPortraitActivity extends BaseActivity implements CameraView {

    /**
     * Checked together by hasCameraPermissions and requested as one batch;
     * onRequestPermissionsResult relies on there being exactly these two, in this order.
     */
    private static final String[] requiredPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Owns the CameraPreview (its camera field is read in onPause and onDestroy) and performs
     * capture, flash toggling, lens switching and touch focus.
     */
    @Inject
    CameraPresenter mPresenter;

    @Inject
    DataManager mDataManager;

    @Inject
    PrefsDataManager mPrefsManager;
    @Inject
    ModifyThemeColour modifyThemeColour;

    @BindView(R.id.preview_surface)
    TextureView textureView;

    @BindView(R.id.ic_capture)
    ImageView btnCapture;

    @BindView(R.id.ic_flash)
    MaterialIconView btnFlash;

    @BindView(R.id.ic_camera_mode)
    MaterialIconView btnCameraMode;

    @BindView(R.id.lnr_flash)
    LinearLayout flash_layout;

    @BindView(R.id.lnr_camera_mode)
    LinearLayout camera_mode_layout;

    @BindView(R.id.title_text)
    TextView title_text;

    /**
     * Read from the launching intent in setupCamera; carries the lens subtype and edit flag in,
     * and after capture the image path out to the caller.
     */
    CameraSettings cameraSettings;

    /**
     * Set only when onPause actually closed an open camera, so onResume reopens only in that case
     * and the first resume after onCreate does not open the camera a second time.
     */
    private boolean cameraPaused;

    /**
     * Dispatches on the clicked view's id; each presenter call is wrapped so a thrown exception is
     * printed instead of ending the activity.
     */
    @OnClick({R.id.ic_capture, R.id.ic_flash, R.id.ic_camera_mode})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_capture:
                try {
                    Timber.d("camera caputed");
                    // Disabled before capturing so repeat taps cannot start a second capture while
                    // the first is running. It is enabled again if the capture call throws.
                    v.setEnabled(false);
                    mPresenter.captureImage();
                } catch (Exception e) {
                    e.printStackTrace();
                    v.setEnabled(true);
                }
                break;
            case R.id.ic_flash:
                try {
                    mPresenter.toggleFlash();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ic_camera_mode:
                try {
                    mPresenter.switchCamera();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        ButterKnife.bind(this);
        // Views are bound and fields injected before the presenter is attached, and all three
        // before setupCamera, which uses both camera_mode_layout and mPresenter.
        activityComponent().inject(this);
        mPresenter.attachView9(this);
        setupCamera();
        // The launching intent must carry CameraSettings under AppConstants.paramKey; setupCamera
        // reads it unchecked and this line dereferences it outside any try.
        Timber.d("camera " + cameraSettings.getId() + "    " + cameraSettings.getCameraMode() + "   " + cameraSettings.getColName());

        textureView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches on the preview go to the presenter, and its boolean result decides
                // whether the event counts as consumed.
                return mPresenter.handleTouchFocus(v, event);
            }
        });

        try {
            // The cast expects the capture button's background to be a GradientDrawable; if it
            // fails, the outer catch skips the colouring, the system bar colours and the notify
            // flag alike.
            GradientDrawable shape = (GradientDrawable) btnCapture.getBackground();
            shape.setColor(modifyThemeColour.getPrimaryColorTranslucent());
            modifyThemeColour.applySystemBarColors(this);

            try {
                mPrefsManager.setNotifyEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (getIntent() != null) {
                Timber.d("FaceRecognitionPreview get intent param1 " + getIntent().getStringExtra(AppConstants.param1Key));
                // A param1Key value of "attendance" (any case) shows the attendance title, and any
                // other value shows the check-in title; if the extra is absent, the null result
                // throws and the catch leaves the title as the layout has it.
                if (getIntent().getStringExtra("" + AppConstants.param1Key).equalsIgnoreCase("attendance")) {
                    title_text.setText(getResources().getString(R.string.face_recognise_attendance_text));
                    title_text.setVisibility(View.VISIBLE);
                } else {
                    title_text.setText(getResources().getString(R.string.face_recognise_check_in_text));
                    title_text.setVisibility(View.VISIBLE);
                }
            } else {
                title_text.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // FLAG_SECURE keeps this window out of screenshots and screen recordings; it is set
            // only when the app is not pinned and the company flag equals "1" ignoring case, so a
            // null flag leaves the window unflagged.
            if (!mPrefsManager.isPinned() && mDataManager.getCompany().getIsDeleteScreenShot() != null &&
                    mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                                WindowManager.LayoutParams.FLAG_SECURE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the camera while the screen is hidden and records that through cameraPaused so
        // onResume knows to reopen it.
        CameraPreview camera = mPresenter.camera;
        if (camera != null) {
            camera.closeCamera();
            cameraPaused = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the camera even if onPause already did; cameraPaused is left alone since the
        // activity is ending.
        CameraPreview camera = mPresenter.camera;
        if (camera != null) {
            camera.closeCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // The camera opens only when the request code matches 233 and both grants are present and
        // granted; a denial, or an empty grantResults from a cancelled request, leaves the preview
        // closed with no new request.
        if ((requestCode == 233 && grantResults.length == 2) &&
                (grantResults[0] == PackageManager.PERMISSION_GRANTED) &&
                (grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
            mPresenter.openCamera(cameraSettings, textureView);
        }
    }

    @Override
    protected void onResume() {

        super.onResume();
        if (cameraPaused) {
            cameraPaused = false;
            mPresenter.openCamera(cameraSettings, textureView);
        }
    }

    @Override
    public void showProgress(boolean isOn) {
        // isOn true shows the FLASH icon, false shows FLASH_OFF; the presenter reports the flash
        // state through this callback.
        try {
            if (isOn) {
                btnFlash.setIcon(MaterialDrawableBuilder.IconValue.FLASH);
            } else {
                btnFlash.setIcon(MaterialDrawableBuilder.IconValue.FLASH_OFF);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError3(String cameraMode) {

        try {
            // A mode equal to FormConstants.frontCameraKey (any case) shows the front-camera icon,
            // and any other value the generic camera icon; a null mode throws and is caught,
            // leaving the icon unchanged.
            if (cameraMode.equalsIgnoreCase(FormConstants.frontCameraKey)) {
                btnCameraMode.setIcon(MaterialDrawableBuilder.IconValue.CAMERA_FRONT);
            } else {
                btnCameraMode.setIcon(MaterialDrawableBuilder.IconValue.CAMERA);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showMessage(String m) {
        // The presenter passes the saved image path here once a capture completes.
        handleCapturedImage(m);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Timber.d("on activity result code " + resultCode + "requestCode  " + requestCode);
        // Handles only the SignatureImage result: with no data the capture button is re-enabled
        // and the user stays here, otherwise the returned settings become this activity's result;
        // resultCode itself is not checked.
        if (requestCode == AppConstants.requestCode100) {
            try {
                Timber.d("on activity result data " + data);
                if (data == null) {
                    btnCapture.setEnabled(true);
                    return;
                }
                // This local shadows the field, so the settings returned by SignatureImage, not
                // the ones this screen was started with, are passed back.
                CameraSettings cameraSettings = (CameraSettings) data.getParcelableExtra(AppConstants.paramKey);
                Intent result = new Intent();
                result.putExtra(AppConstants.paramKey, cameraSettings);
                setResult(Activity.RESULT_OK, result);

                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void setupCamera() {
        cameraSettings = (CameraSettings) getIntent().getParcelableExtra(AppConstants.paramKey);

        try {
            // A front or back subtype fixes the lens, so the switch control is hidden; a null,
            // empty or any other subtype shows it.
            if (cameraSettings.getSubType() != null && !cameraSettings.getSubType().isEmpty() &&
                    cameraSettings.getSubType().equalsIgnoreCase(FormConstants.frontCameraKey)) {
                camera_mode_layout.setVisibility(View.GONE);
            } else if (cameraSettings.getSubType() != null && !cameraSettings.getSubType().isEmpty() &&
                    cameraSettings.getSubType().equalsIgnoreCase(FormConstants.backCameraKey)) {
                camera_mode_layout.setVisibility(View.GONE);
            } else {
                camera_mode_layout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!hasCameraPermissions()) {
            requestCameraPermissions();
        } else {
            mPresenter.openCamera(cameraSettings, textureView);
        }
    }


    private void requestCameraPermissions() {
        // 233 must match the request code tested in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, requiredPermissions, 233);
    }


    private void handleCapturedImage(String imagePath) {

        Timber.d("set image_name is " + imagePath + " id  " + cameraSettings.getId());
        Timber.d("onactivity result data file_name imgg " + imagePath);
        cameraSettings.setImagePath(imagePath);
        // getIsAllowEditImage must be non-null; "true" in any case routes through SignatureImage
        // with requestCode100, otherwise the result is returned at once; the capture button stays
        // disabled in both paths unless the edit screen returns no data.
        if (cameraSettings.getIsAllowEditImage().equalsIgnoreCase("true")) {
            Intent intent = new Intent(CameraPortraitActivity.this, SignatureImage.class);
            intent.putExtra(AppConstants.paramKey, cameraSettings);
            startActivityForResult(intent, AppConstants.requestCode100);
        } else {
            Intent result = new Intent();
            result.putExtra(AppConstants.paramKey, cameraSettings);
            setResult(Activity.RESULT_OK, result);
            finish();
        }

    }

    private boolean hasCameraPermissions() {

        // Below API 23 permissions are granted at install time, so no runtime check is needed;
        // otherwise the loop returns false at the first permission not yet granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
