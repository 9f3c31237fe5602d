/*
 * Hosts a signature-capture screen. It reads a CameraSettings object from the launching intent,
 * lets the user draw on a SignaturePad, and returns the same settings object with its image path
 * filled in. Save and clear stay disabled until the pad reports that signing began, and clear
 * disables them again. Saving hands the pad, the settings, a background colour and the preview
 * image to the injected presenter. The SignatureView callbacks then take over: a bitmap goes to
 * the presenter's saveImage, and a saved image name ends the activity with RESULT_OK.
 */
package competent.groove.feetport.ui.signature;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.williamww.silkysignature.views.SignaturePad;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.camera.model.CameraSettings;
import competent.groove.feetport.ui.signature.presenter.SignaturePresenter;
import competent.groove.feetport.ui.signature.view.SignatureView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;
import androidx.appcompat.content.res.AppCompatResources;
import timber.log.Timber;

public class SignaturePortrait extends BaseActivity implements SignatureView {

    @Inject
    DataManager mDataManager;

    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    SignaturePresenter mPresenter;
    /**
     * Set in setupSignaturePad from the launching intent and later sent back as the result, so the
     * save path and finishWithImageName share it.
     */
    CameraSettings cameraSettings;


    @BindView(R.id.signature_pad)
    SignaturePad signature_pad;

    @BindView(R.id.btn_save)
    Button btn_save;

    @BindView(R.id.btn_clear)
    Button btn_clear;

    @BindView(R.id.img_preview)
    ImageView img_preview;

    @Inject
    ModifyThemeColour modifyThemeColour;
    /**
     * Stops both buttons taking clicks and greys them with colorDisable. On Lollipop and newer it
     * tints the background, so the button shape is kept; on older versions it replaces the
     * background colour. Any failure is only printed.
     */
    private void disableButtons(){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ColorStateList ex = AppCompatResources.getColorStateList(SignaturePortrait.this, R.color.colorDisable);
                btn_save.setBackgroundTintList(ex);
                btn_clear.setBackgroundTintList(ex);
            } else {
                btn_save.setBackgroundColor(getResources().getColor(R.color.colorDisable));
                btn_clear.setBackgroundColor(getResources().getColor(R.color.colorDisable));

            }
            btn_clear.setEnabled(false);
            btn_save.setEnabled(false);


        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Reverses disableButtons: clear is coloured with colorError, save with colorSync, and both
     * accept clicks again.
     */
    private void enableButtons(){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ColorStateList ex = AppCompatResources.getColorStateList(SignaturePortrait.this, R.color.colorError);
                btn_clear.setBackgroundTintList(ex);
                ColorStateList ex2 = AppCompatResources.getColorStateList(SignaturePortrait.this, R.color.colorSync);
                btn_save.setBackgroundTintList(ex2);
            } else {
            btn_save.setBackgroundColor(getResources().getColor(R.color.colorSync));
            btn_clear.setBackgroundColor(getResources().getColor(R.color.colorError));
                }

            btn_clear.setEnabled(true);
            btn_save.setEnabled(true);

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Reads the settings from the intent first, because onClick, onSignatureReady and
     * finishWithImageName all use them.
     */
    private void setupSignaturePad() {

        try {
            Intent i = getIntent();
            cameraSettings = i.getParcelableExtra(AppConstants.paramKey);
            // The buttons start disabled, and only the listener's onStartSigning() callback turns them back on.
            SignaturePortrait.this.disableButtons();
            // Only onStartSigning changes state; onSigned and onClear just log, so the clear
            // button's handler has to disable the buttons itself.
            signature_pad.setOnSignedListener(new SignaturePad.OnSignedListener() {
                @Override
                public void onStartSigning() {
                    Timber.d("signaturesettings onStartSigning11  ");
                    SignaturePortrait.this.enableButtons();

                }

                @Override
                public void onSigned() {
                    Timber.d("signaturesettings onStartSigning11  ");
                }

                @Override
                public void onClear() {
                    Timber.d("signaturesettings onStartSigning 11 ");
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The image name is stored as the settings' image path. The whole settings object goes back
     * under the same AppConstants.paramKey it arrived under, so the caller reads it the same way
     * it sent it.
     */
    private void finishWithImageName(String image_name) {
        Timber.d("set image_name is " + image_name + " id  " + cameraSettings.getCardId());
        cameraSettings.setImagePath(image_name);
        Intent returnIntent = new Intent();
        returnIntent.putExtra(AppConstants.paramKey, cameraSettings);
        setResult(RESULT_OK, returnIntent);
        finish();
    }
    @Override
    public void onImageNameSaved(String image_name) {
        finishWithImageName(image_name);
    }
    /**
     * Passes the bitmap to the presenter's saveImage together with the settings this screen was
     * opened with.
     */
    @Override
    public void onSignatureReady(Bitmap signature_bitmap) {
        mPresenter.saveImage(cameraSettings, signature_bitmap);

    }

    /**
     * Both buttons share this one handler, which switches on the clicked view's id.
     */
    @OnClick({R.id.btn_save, R.id.btn_clear})
    void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_save:
                try {

                    // The background colour and the bitmap now in the preview go to the presenter
                    // with the pad. An exception anywhere in this block, including the cast of the
                    // preview drawable, is only printed, and the screen stays open without a
                    // result.
                    int bg_color = getResources().getColor(R.color.colorPrimaryTransparent);
                    Bitmap preview_bitmap=((BitmapDrawable)img_preview.getDrawable()).getBitmap();
                    mPresenter.handleSignature(signature_pad, cameraSettings, bg_color,preview_bitmap);

                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.btn_clear:
                try {
                    // Clears the pad through the presenter, then returns the buttons to their
                    // disabled state, since the pad's onClear callback does nothing but log.
                    mPresenter.clearSignature(signature_pad);
                    SignaturePortrait.this.disableButtons();

                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature_portrait);
        // Injection has to run before anything below reads mPresenter, prefsDataManager,
        // mDataManager or modifyThemeColour. Binding follows setContentView because views are
        // looked up by id in the inflated layout.
        activityComponent().inject(this);
        ButterKnife.bind(this);
        // Attaches this activity as the presenter's view before any button can be pressed.
        mPresenter.attachView43(this);
        try {
            modifyThemeColour.applySystemBarColors(SignaturePortrait.this);
        } catch (Exception current) {
            current.printStackTrace();
        }
        try {
            // Screenshots are blocked only when the device is not pinned and the company's
            // delete-screenshot setting equals "1", compared without case. A null setting leaves
            // screenshots allowed, and any exception in these checks is printed while the screen
            // carries on.
            if(!prefsDataManager.isPinned()){
                if (mDataManager.getCompany().getIsDeleteScreenShot()!=null&&mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                    // Block screenshots on Android 3.0 and newer
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                                    WindowManager.LayoutParams.FLAG_SECURE);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        setupSignaturePad();

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        try{

            // Runs on every resume, so the stored sort key is set back to the signature key each
            // time this screen returns to the foreground.
            prefsDataManager.setSortedBy(AppConstants.signatureKey);

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
