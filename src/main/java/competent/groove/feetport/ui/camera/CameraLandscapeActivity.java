/*
 * Shows a camera preview on a TextureView and lets the user capture, toggle flash and switch
 * camera through CameraPresenter. It returns the saved image name inside the CameraSettings it was
 * started with. onCreate binds the views, injects, attaches itself to the presenter, then opens
 * the camera or first asks for the camera and storage permissions. onPause closes the camera and
 * onResume reopens it. The presenter calls back through showError3 to set the camera-mode icon and
 * through showProgress to set the flash icon. It calls showMessage to end the screen with the
 * captured image.
 */
package competent.groove.feetport.ui.camera;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;
import app.camera.CameraPreview;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import timber.log.Timber;

public class CameraLandscapeActivity extends BaseActivity implements CameraView {

    /**
     * onRequestPermissionsResult acts only on this request code.
     */
    private static final int PERMISSIONS_REQUEST = 233;
    /**
     * The result check relies on this order and size. results[0] and results[1] must match these
     * two entries, and the check needs exactly two results.
     */
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    @Inject
    CameraPresenter mPresenter;
    @Inject
    PrefsDataManager mPrefsManager;
    @Inject
    DataManager mDataManager;
    @BindView(R.id.preview_surface)
    TextureView textureView;
    @BindView(R.id.ic_flash)
    MaterialIconView btnFlash;
    @BindView(R.id.ic_camera_mode)
    MaterialIconView btnCameraMode;
    @BindView(R.id.ic_capture)
    ImageView ic_capture;
    @Inject
    ModifyThemeColour modifyThemeColour;
    /**
     * Read from the intent extra in setupCameraMode. It is reused when the camera reopens and is
     * sent back with the image path filled in.
     */
    CameraSettings cameraSettings;
    @BindView(R.id.lnr_flash)
    LinearLayout flash_layout;
    @BindView(R.id.lnr_camera_mode)
    LinearLayout camera_mode_layout;

    /**
     * Set only when onPause closed an open camera. onResume then reopens it, so the first onResume
     * after onCreate does not open a second time.
     */
    private boolean cameraPaused;

    @OnClick({R.id.ic_capture, R.id.ic_flash, R.id.ic_camera_mode})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_capture:
                try {
                    // Disabled before capturing to block repeated taps. It is enabled again only
                    // if the capture call throws, and on success the screen finishes.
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

    /**
     * A subType that matches frontCameraKey or backCameraKey (ignoring case) fixes the camera, so
     * the switch button is hidden. Any other value, including null or empty, shows it. The camera
     * opens here only if permissions are already held; otherwise opening waits for
     * onRequestPermissionsResult.
     */
    private void setupCameraMode() {
        cameraSettings = getIntent().getParcelableExtra(AppConstants.paramKey);
        try {
            if (cameraSettings.getSubType() != null && !cameraSettings.getSubType().isEmpty() && cameraSettings.getSubType().equalsIgnoreCase(FormConstants.frontCameraKey)) {
                camera_mode_layout.setVisibility(View.GONE);
            } else if (cameraSettings.getSubType() != null && !cameraSettings.getSubType().isEmpty() && cameraSettings.getSubType().equalsIgnoreCase(FormConstants.backCameraKey)) {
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

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_camera_landscape);
        ButterKnife.bind(this);
        activityComponent().inject(this);
        mPresenter.attachView9(this);
        setupCameraMode();
        // Touches on the preview go to the presenter's focus handling. Its return value decides
        // whether the event is consumed.
        textureView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mPresenter.handleTouchFocus(v, event);
            }
        });
        try {
            // The capture button background is cast to GradientDrawable. If the cast throws, the
            // catch also skips applySystemBarColors, because both are in one try block.
            Drawable unwrappedDrawable = ic_capture.getBackground();
            GradientDrawable gradientDrawable = (GradientDrawable) unwrappedDrawable;
            gradientDrawable.setColor(modifyThemeColour.getPrimaryDarkColorTranslucent());

            modifyThemeColour.applySystemBarColors(CameraLandscapeActivity.this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mPrefsManager.setNotifyEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // FLAG_SECURE is set only when the app is not pinned and the company's
            // isDeleteScreenShot is "1" (ignoring case). This flag blocks screenshots of the
            // window. Any exception in this check leaves the window without the flag.
            if (!mPrefsManager.isPinned() && mDataManager.getCompany().getIsDeleteScreenShot() != null
                    && mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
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
    protected void onPause() {
        super.onPause();
        CameraPreview camera = mPresenter.camera;
        if (camera != null) {
            camera.closeCamera();
            cameraPaused = true;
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
    protected void onDestroy() {
        super.onDestroy();
        CameraPreview camera = mPresenter.camera;
        if (camera != null) {
            camera.closeCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST:
                // The camera opens only when both permissions are granted. A denial, or an empty
                // result from a cancelled request, leaves the camera closed and shows no message.
                if (results.length == 2 && results[0] == PackageManager.PERMISSION_GRANTED && results[1] == PackageManager.PERMISSION_GRANTED) {
                    mPresenter.openCamera(cameraSettings, textureView);
                }
                break;
        }
    }

    @Override
    public void showError3(String cam_mode) {
        try {
            if (cam_mode.equalsIgnoreCase(FormConstants.frontCameraKey)) {
                btnCameraMode.setIcon(MaterialDrawableBuilder.IconValue.CAMERA_FRONT);
            } else {
                btnCameraMode.setIcon(MaterialDrawableBuilder.IconValue.CAMERA);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgress(boolean flash_on) {
        try {
            if (flash_on) {
                btnFlash.setIcon(MaterialDrawableBuilder.IconValue.FLASH);
            } else {
                btnFlash.setIcon(MaterialDrawableBuilder.IconValue.FLASH_OFF);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(String image_name) {
        finishWithImage(image_name);
    }

    /**
     * The image name is written into the same CameraSettings that came in. It is returned under
     * AppConstants.paramKey with RESULT_OK, so the caller gets its card id back with the path.
     */
    private void finishWithImage(String image_name) {
        Timber.d("set image_name is " + image_name + " id  " + cameraSettings.getCardId());
        cameraSettings.setImagePath(image_name);

        Intent result = new Intent();
        result.putExtra(AppConstants.paramKey, cameraSettings);
        setResult(RESULT_OK, result);
        finish();
    }

    private void requestCameraPermissions() {
        ActivityCompat.requestPermissions(CameraLandscapeActivity.this, PERMISSIONS, PERMISSIONS_REQUEST);
    }

    private boolean hasCameraPermissions() {
        // Before Android M, permissions are granted at install time, so no runtime check is
        // needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Returns false at the first permission that is not granted.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(CameraLandscapeActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

}
