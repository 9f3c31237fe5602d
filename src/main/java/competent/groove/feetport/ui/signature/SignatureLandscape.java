/*
 * Full-screen signature capture. The user draws on a blank pad; Save hands the pad to
 * SignaturePresenter with colorPrimaryTransparent as the colour argument, and Clear wipes the pad.
 * Both buttons start grey and disabled. The pad's onStartSigning callback enables and tints them,
 * and Clear greys them again. The presenter reports back through onSignatureReady, which passes
 * the bitmap to saveImage, and through onImageNameSaved, which finishes with RESULT_OK. onCreate
 * may set FLAG_SECURE from the preferences and the company record, and onResume records this
 * screen in the preferences.
 */
package competent.groove.feetport.ui.signature;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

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

public class SignatureLandscape extends BaseActivity implements SignatureView {

    @BindView(R.id.btn_save) Button btn_save;
    @BindView(R.id.btn_clear) Button btn_clear;
    @BindView(R.id.signature_pad) SignaturePad signature_pad;

    @Inject
    SignaturePresenter mPresenter;
    @Inject DataManager mDataManager;
    @Inject PrefsDataManager prefsDataManager;
    @Inject ModifyThemeColour modifyThemeColour;
    /**
     * Read from the intent in setupSignaturePad and returned from finishWithResult. It stays null
     * if that read never happened.
     */
    CameraSettings cameraSettings;
    /**
     * Greys both buttons with colorDisable and disables them. From Lollipop on it uses tint lists;
     * below that it uses plain background colours.
     */
    private void disableButtons()
    {
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                ColorStateList buttonSave=AppCompatResources.getColorStateList(SignatureLandscape.this, R.color.colorDisable);
                btn_save.setBackgroundTintList(buttonSave);
                btn_clear.setBackgroundTintList(buttonSave);
            } else {
                btn_save.setBackgroundColor(SignatureLandscape.this.getResources().getColor(R.color.colorDisable));
                btn_clear.setBackgroundColor(SignatureLandscape.this.getResources().getColor(R.color.colorDisable));
            }
            btn_clear.setEnabled(false);
            btn_save.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores Clear to colorError and Save to colorSync and enables both, with the same API-level
     * split as disableButtons.
     */
    private void enableButtons()
    {
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                ColorStateList buttonClear=AppCompatResources.getColorStateList(SignatureLandscape.this, R.color.colorError);
                btn_clear.setBackgroundTintList(buttonClear);


                ColorStateList buttonSave=AppCompatResources.getColorStateList(SignatureLandscape.this, R.color.colorSync);
                btn_save.setBackgroundTintList(buttonSave);
            } else {
                btn_save.setBackgroundColor(SignatureLandscape.this.getResources().getColor(R.color.colorSync));
                btn_clear.setBackgroundColor(SignatureLandscape.this.getResources().getColor(R.color.colorError));
            }
            btn_clear.setEnabled(true);
            btn_save.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The buttons start disabled. Only the listener's onStartSigning() callback turns them back on, and Clear
     * turns them off again.
     */
    private void setupSignaturePad()
    {
        try {
            cameraSettings = getIntent().getParcelableExtra(AppConstants.paramKey);
            // Disabling first means a save cannot be requested until the user has started drawing.
            disableButtons();
            signature_pad.setOnSignedListener(new SignaturePad.OnSignedListener() {
                @Override
                public void onStartSigning() {
                    Timber.d("signaturesettings onStartSigning11  ");
                    enableButtons();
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
        }catch (Exception e) {e.printStackTrace();}

    }

    /**
     * The name is written unconditionally here, so an empty name would replace the incoming one.
     * The result is always RESULT_OK.
     */
    private void finishWithResult(String file_name)
    {
        Timber.d("set image_name is "+file_name+" id  "+cameraSettings.getId());
        cameraSettings.setImageName(file_name);
        Intent intent = new Intent();
        intent.putExtra(AppConstants.paramKey, cameraSettings);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onImageNameSaved(String image_name) {
        finishWithResult(image_name);
    }

    @Override
    public void onSignatureReady(Bitmap bitmap)
    {
        mPresenter.saveImage(cameraSettings,bitmap);
    }

    @OnClick
    void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_save : {
                try {
                    // Shows progress while the presenter works. The successful path ends in
                    // finish() through onImageNameSaved.
                    showLoading();
                    mPresenter.handleSignature(signature_pad, cameraSettings, getResources().getColor(R.color.colorPrimaryTransparent), null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }break;
            case R.id.btn_clear : {
                try {
                    // After clearing, Save stays disabled until the next onStartSigning() callback.
                    mPresenter.clearSignature(signature_pad);
                    disableButtons();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }break;
        }

    }

    /**
     * inject() must run before attachView43 and before the preferences are read. setupSignaturePad
     * runs last because it needs the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature_landscape);
        activityComponent().inject(this);
        ButterKnife.bind(this);

        mPresenter.attachView43(this);

        try {
            modifyThemeColour.applyTheme(this);
        }catch (Exception e) {e.printStackTrace();}

        // Block screenshots when the company setting asks for it.
        try
        {
            // The window is secured only when the preference disallows screenshots and the company
            // flag equals "1", compared case-insensitively; a null flag leaves capture allowed.
            // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
            if(!prefsDataManager.isScreenshotAllowed()&&(mDataManager.getCompany().getIsDeleteScreenShot()!=null&&mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")))
            try
            {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                {
                    getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_SECURE,
                            WindowManager.LayoutParams.FLAG_SECURE);
                }
            }
            catch (Exception e) {e.printStackTrace();}
        }
        catch (Exception e) {e.printStackTrace();}

        setupSignaturePad();

    }

    @Override
    protected void onResume() {
        super.onResume();
        try{
            // Each return to the foreground records this screen under signatureKey as the current
            // screen.
            prefsDataManager.setCurrentScreen(AppConstants.signatureKey);
        }catch (Exception e) {e.printStackTrace();}


    }

}
