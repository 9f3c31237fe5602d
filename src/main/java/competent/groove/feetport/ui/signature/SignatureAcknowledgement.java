/*
 * Shows an acknowledgement web page with a radio choice and returns the user's choice to the
 * caller. onCreate reads a CameraSettings object from the launching intent, loads its page address
 * into the WebView and labels the "agreed" radio button with its text. It then records the label
 * of whichever radio button is checked. Pressing the tick writes that choice into the same
 * CameraSettings and returns it as the RESULT_OK extra under AppConstants.paramKey. The home
 * button finishes without setting a result, so the caller sees RESULT_CANCELED.
 */
package competent.groove.feetport.ui.signature;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.camera.model.CameraSettings;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialMenuInflater;
import timber.log.Timber;

public class SignatureAcknowledgement extends BaseActivity {
    @Inject
    DataManager mDataManager;
    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    ModifyThemeColour modifyThemeColour;
    /**
     * Parcelled in by the launching intent and sent back, with its status updated, when the tick
     * is pressed.
     */
    CameraSettings cameraSettings;
    /**
     * Stays empty when reading the settings fails, and that empty value is what gets loaded.
     */
    String url = "";
    /**
     * Holds the label of the last checked radio button. It stays empty until the user picks one,
     * so a tick before any choice sends back an empty status.
     */
    String selectedOption = "";
    @BindView(R.id.signaturewebView)
    WebView webView;
    @BindView(R.id.sign_radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.radio_btn_agreed)
    RadioButton radio_btn_agreed;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature_acknowledgement);
        // ButterKnife.bind must come after setContentView, because it looks up the annotated views
        // in the inflated layout. The injection that follows fills the Dagger fields used further
        // down.
        ButterKnife.bind(this);
        activityComponent().inject(this);
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setTitle("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // All reads from the settings share one try block. If the extra is missing, the next
            // line throws on null, url stays empty and the button keeps its layout text.
            cameraSettings = getIntent().getParcelableExtra(AppConstants.paramKey);
            url = cameraSettings.getAcknowledgementPageUrl();
            Timber.d("WebViewActivity url  " + url);
            radio_btn_agreed.setText(cameraSettings.getAcknowledgementText());

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Routing page loads through SignatureWebViewClient keeps link navigation inside this
            // WebView and drives the loading indicator and the toolbar title.
            webView.setWebViewClient(new SignatureWebViewClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The button's label becomes the status, not its id. For the agreed button,
                    // that label is the acknowledgement text taken from the settings.
                    RadioButton radioButton = findViewById(checkedId);
                    try {
                        selectedOption = radioButton.getText() + "";
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            modifyThemeColour.applySystemBarColors(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The secure flag is applied only when isPinned() is false and the company's
            // isDeleteScreenShot value equals "1", ignoring case. Any other value, or null, leaves
            // screenshots and screen capture allowed.
            if (!prefsDataManager.isPinned()) {
                if (mDataManager.getCompany().getIsDeleteScreenShot() != null) {
                    if (mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                // FLAG_SECURE is passed as both the value and the mask, so only
                                // that one window flag changes.
                                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MaterialMenuInflater materialDrawerIconCompat = MaterialMenuInflater.with(SignatureAcknowledgement.this);
        // Tints the menu icons white before signature_ack_menu is inflated.
        materialDrawerIconCompat.setDefaultColor(Color.WHITE);
        materialDrawerIconCompat.inflate(R.menu.signature_ack_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * When back button is pressed, if webview can go back then webview will go back. If
     * webview can't go back it will exit the current activity
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Handles the tick and the "Back" title bar buttons.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.tick:
                try {
                    // If cameraSettings is null this line throws; the catch swallows it and the
                    // screen stays open.
                    cameraSettings.setAcknowledgementStatus(selectedOption);
                    returnResult();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            case android.R.id.home:
                try {
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            default:
                break;
        }

        // Any other item is also reported as handled, so it never reaches the superclass.
        return true;
    }

    /**
     * Sends back the same CameraSettings object that came in, now carrying the status, so the
     * caller reads the result from the paramKey extra.
     */
    private void returnResult() {
        try {
            Intent intent = new Intent();
            intent.putExtra(AppConstants.paramKey, cameraSettings);
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A non-static inner class, so it can reach the activity's toolbar and its loading methods.
     */
    public class SignatureWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Every started load shows the loader, including link navigations; onPageFinished
            // hides it again.
            showLoading();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
                Timber.d("viewtitle " + view.getTitle());
                // The toolbar title follows the loaded page's title; `+ ""` shows a null title as
                // the text "null".
                toolbar.setTitle(view.getTitle() + "");
                hideLoading();
            } catch (Exception e) {
                e.printStackTrace();
                // Hiding the loader in the catch as well keeps it from staying on screen if
                // setting the title fails.
                hideLoading();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads each clicked link in this same WebView; returning true tells the WebView the
            // navigation has been handled here.
            view.loadUrl(url);
            showLoading();
            return true;


        }
    }
}
