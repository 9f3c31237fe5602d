/*
 * Settings screen that switches an app-level lock on and off through the device's own screen-lock
 * check, clears local data, and uploads a copy of the Realm database for recovery. Tapping the
 * switch opens the system credential prompt. onActivityResult then creates a keystore AES key and
 * saves the preference only after a confirmed unlock, or it puts the switch back. The copy action
 * asks for confirmation and then runs DatabaseCopyTask. That task writes the Realm to the cache
 * directory, uploads it to the backend named by the company's fs_protocol, and posts the resulting
 * link to the recovery API.
 */
package competent.groove.feetport.ui.settings;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.awsrequest.AwsRequestApi;
import competent.groove.feetport.network.awsrequest.callback.UploadCallback;
import competent.groove.feetport.network.azureRequest.AzureRequestApi;
import competent.groove.feetport.network.minio.MinioFileUploading;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.base.BaseView;
import competent.groove.feetport.ui.settings.presenter.ApiRecoverDatabase;
import competent.groove.feetport.ui.settings.presenter.SecurityPresenter;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.callback.DialogInputCallback;
import competent.groove.feetport.utils.dialogs.callback.ItemCallback;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;
import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

/**
 * Also acts as the BaseView attached to SecurityPresenter; clearing data is handed to that
 * presenter.
 */
public class SecurityActivity extends BaseActivity implements BaseView {
    /**
     * Request codes given to the credential prompt; onActivityResult uses them to tell an enable
     * attempt (1) from a disable attempt (2).
     */
    private static final int REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS = 1;
    private static final int REQUEST_CODE_CONFIRM_STOP_CREDENTIALS = 2;

    @Inject
    SecurityPresenter mPresenter;
    /**
     * Looked up on each toggle and reused by authenticateCredentials, so it stays null until the
     * switch is first tapped.
     */
    private KeyguardManager keyguardManager;
    @Inject
    PrefsDataManager mPrefsManager;
    @Inject
    ModifyThemeColour modifyThemeColour;


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Mirrors the auto-save preference; code sets its checked state in several places, and those
     * calls do not run the click listener.
     */
    @BindView(R.id.toggle_btn)
    SwitchCompat toggle_btn;

    @BindView(R.id.lnr_enable_security)
    LinearLayout lnr_enable_security;

    @BindView(R.id.lnr_clear_data)
    LinearLayout lnr_clear_data;

    /**
     * Disabled while DatabaseCopyTask's background work runs, so it cannot start a second copy in
     * the meantime.
     */
    @BindView(R.id.lnr_wrapper_copy_database)
    LinearLayout lnr_wrapper_copy_database;

    @Inject
    AwsRequestApi awsRequestApi;

    @Inject
    AzureRequestApi azureRequestApi;

    @Inject
    MinioFileUploading minioFileUploading;

    @Inject
    DataManager mDataManager;

    /**
     * Receives the uploaded copy's link along with the user and company names; the text it returns
     * is shown to the user.
     */
    @Inject
    ApiRecoverDatabase apiRecoverDatabase;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security);
        // Injection must come before any use of the injected fields below, including
        // mPresenter.attachView and every preference read.
        activityComponent().inject(this);
        // Binds the @BindView fields; toolbar and toggle_btn are null before this call.
        ButterKnife.bind(this);
        mPresenter.attachView(this);

        try {
            // A failure here, such as a null action bar, is only logged, so the rest of setup
            // still runs.
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Timber.d("catalogus  modifyThemeColour "+modifyThemeColour);
            Timber.d("catalogus  toolbar "+modifyThemeColour);
            modifyThemeColour.setupToolbarColors(this, toolbar);
            modifyThemeColour.applySystemBarColors(this);
            try {
                // Tints the back arrow with the theme's primary colour; a null navigation icon
                // throws here and is caught without undoing the toolbar colours set above.
                toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        // The switch starts from the saved auto-save preference, which onActivityResult writes
        // after each confirmed change.
        if (mPrefsManager.isAutoSave()) {
            toggle_btn.setChecked(true);
        } else {
            toggle_btn.setChecked(false);
        }

        // A click listener rather than a change listener: it runs only on user taps, after the
        // switch has already flipped, so toggleSecurity sees the new state, and the setChecked
        // calls made elsewhere do not re-enter it.
        toggle_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSecurity();
            }
        });

        try {
            // ColorStateList uses the first entry whose states match. Disabled is therefore tested
            // before checked, and the empty set last acts as the fallback. For example, a checked,
            // enabled switch gets the translucent dark primary colour. One list tints both the
            // thumb and the track.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                int[][] states = new int[][]{
                        new int[]{-android.R.attr.state_enabled}, // disabled
                        new int[]{android.R.attr.state_checked}, // checked
                        new int[]{} // default
                };

                // state list of colors
                int[] colors = new int[]{
                        modifyThemeColour.getPrimaryColorInt(),
                        modifyThemeColour.getPrimaryDarkColorTranslucent(),
                        modifyThemeColour.getPrimaryColorTranslucent()
                };
                ColorStateList myList = new ColorStateList(states, colors);
                toggle_btn.getThumbDrawable().setTintList(myList);
                toggle_btn.getTrackDrawable().setTintList(myList);

            } else {
                Switch  toggle_btn = new Switch(this);
                int trackColor = modifyThemeColour.getPrimaryDarkColorTranslucent();
                int thumbColor = modifyThemeColour.getPrimaryColorInt();
                int uncheckTrackColor = modifyThemeColour.getPrimaryColorTranslucent();
                StateListDrawable trackStateListDrawable = new StateListDrawable();
                trackStateListDrawable.addState(new int[]{android.R.attr.state_checked}, new ColorDrawable(trackColor));
                trackStateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, new ColorDrawable(uncheckTrackColor));
                trackStateListDrawable.addState(new int[]{}, new ColorDrawable(thumbColor));
                toggle_btn.setThumbDrawable(trackStateListDrawable);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // FLAG_SECURE blocks screenshots and screen recording only when the app is not pinned
            // and the company's isDeleteScreenShot is "1" in any case. A null flag, or a failure
            // while reading the company, leaves the window as it is.
            if (!mPrefsManager.isPinned()) {
                if (mDataManager.getCompany().getIsDeleteScreenShot() != null && mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                    try {
                        if (Build.VERSION.SDK_INT >= 11) {
                          getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Picks the next step from the switch's new state. Turning on needs a secure lock screen and
     * then the credential prompt; turning off always goes through the prompt. The preference
     * changes here only when there is no lock screen; otherwise onActivityResult saves it or
     * reverts the switch.
     */
    private void toggleSecurity() {
        try {
            keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            if (toggle_btn.isChecked()) {
                // At or below Lollipop (API 21) only a log line is written: no prompt runs and the
                // preference is left unchanged.
                if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    Timber.d("not supported on pre lolipop devices");
                } else if (keyguardManager.isKeyguardSecure()) {
                    toggle_btn.setChecked(true);
                    authenticateCredentials(REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS);
                } else {
                    Timber.d("device is not secured with any password or pin");
                    // With no secure lock screen there is nothing to confirm against, so the user
                    // is told, and both the switch and the preference are forced off.
                    CustomAlerts.showAlert(SecurityActivity.this, "",getResources().getString(R.string.text_enable_seurity), false);
                    toggle_btn.setChecked(false);
                    mPrefsManager.setAutoSave(false);
                }
            } else {
                // Turning off also needs a confirmed unlock; until the result arrives, the switch
                // shows off while the preference still says on.
                authenticateCredentials(REQUEST_CODE_CONFIRM_STOP_CREDENTIALS);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the system lock-screen check under the given request code.
     * createConfirmDeviceCredentialIntent returns null when no secure lock screen is set; then
     * nothing is launched, no result arrives, and the switch keeps the state it had after the tap.
     */
    private void authenticateCredentials(int requestCode) {
        // Trigger Lock Screen
        try {
            Timber.d("authenticate credentials");
            Intent i = keyguardManager.createConfirmDeviceCredentialIntent(null, null);
            if (i != null) {
                startActivityForResult(i, requestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code has an OK branch that saves the new preference and a cancel branch
        // that returns the switch to its state before the tap.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 9371) {
                Timber.d("REQUEST_CODE_UNLOCK");
            }

            if (requestCode == REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS) {
                if (resultCode == RESULT_OK) {
                    Timber.d("REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS RESULT_OK");
                    // The key is created before the preference is saved, so if key creation
                    // throws, the outer catch skips saving auto-save as on.
                    createAesKey();
                    mPrefsManager.setAutoSave(true);
                    toggle_btn.setChecked(true);
                } else {
                    Timber.d("REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS");
                    toggle_btn.setChecked(false);
                }
            }

            if (requestCode == REQUEST_CODE_CONFIRM_STOP_CREDENTIALS) {
                if (resultCode == RESULT_OK) {
                    Timber.d("REQUEST_CODE_CONFIRM_STOP_CREDENTIALS RESULT_OK");
                    mPrefsManager.setAutoSave(false);
                    toggle_btn.setChecked(false);
                } else {
                    Timber.d("REQUEST_CODE_CONFIRM_STOP_CREDENTIALS");
                    toggle_btn.setChecked(true);
                }
            }

            if (requestCode == REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS) {
                Timber.d("RESULT_OK 1 ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates an AES key under the alias "fp_key" in the Android keystore, for CBC encryption and
     * decryption with PKCS7 padding. User authentication is required with a 5-second window, so
     * any use of the key fails unless the device was unlocked or credentials were confirmed within
     * the last 5 seconds. Keystore and generator errors are rethrown unchecked and land in
     * onActivityResult's catch.
     */
    private void createAesKey() {
        try {
            // set up AndroidKeyStore
            KeyStore keyStore = null;
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // load(null) initialises the AndroidKeyStore provider, which takes no file or
            // password.
            keyStore.load(null);

            // create AES key
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(
                    "fp_key", // key alias
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true) // require user authentication
                    .setUserAuthenticationValidityDurationSeconds(5) // 5 seconds
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build();
            keyGenerator.init(keyGenParameterSpec);

            // generate AES Key
            keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException | NoSuchProviderException
                | InvalidAlgorithmParameterException | KeyStoreException
                | CertificateException | IOException exc) {
            throw new RuntimeException("Failed to create a symmetric key", exc);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; every item still goes on to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.lnr_wrapper_clear_data,R.id.lnr_wrapper_copy_database})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lnr_wrapper_clear_data:
                try {
                    // Clearing is handed to the presenter with the application context rather than
                    // this activity.
                    mPresenter.clearData(getApplicationContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case  R.id.lnr_wrapper_copy_database:
                try {
                    CustomAlerts.showConfirmDialog(SecurityActivity.this, "Warning!", "" + getResources().getString(R.string.copy_db_text), new DialogInputCallback() {
                        @Override
                        public void onInput(String buttonText, String inputText, Dialog dialog) {
                            // Only the button labelled OK (any case) starts the copy; any other
                            // button does nothing here.
                            if (buttonText.equalsIgnoreCase("OK")){
                                try {

                                    copyDatabase();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }


    }

    private void copyDatabase(){
        try {
            // AsyncTask runs tasks one after another by default; THREAD_POOL_EXECUTOR lets this
            // copy run alongside other tasks instead of waiting behind them.
            new DatabaseCopyTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies and uploads the Realm database off the main thread. doInBackground reads no
     * parameters, reports no progress and always returns null. Its failure paths log the error and
     * re-enable the copy row through runOnUiThread, because views may only be changed on the main
     * thread.
     */
    private class DatabaseCopyTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            try {
                // A Realm instance belongs to the thread that opened it, so it is both opened and
                // closed inside doInBackground.
                Realm realm = Realm.getDefaultInstance();

                try {
                    String DBName = "copyRealm.realm";
                    try {
                        // Names each copy after the user and the time in milliseconds, e.g.
                        // user1_1700000000000.realm. If the username is null, concat throws, the
                        // row is re-enabled and the fixed name copyRealm.realm is kept.
                        DBName = mDataManager.getUsername().concat("_").concat("" + DateUtils.getCurrentMillis()).concat(".realm");
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(() -> lnr_wrapper_copy_database.setEnabled(true));
                    }
                        try {
                            final File file = new File(getCacheDir(), DBName);
                            Timber.d("path  "+file.getPath());
                            // If file already exists
                            if (file.exists()){
                                file.delete();
                            }
                            realm.writeCopyTo(file);
                            // Closed right after the copy is written, so the upload below does not
                            // keep the Realm open.
                            realm.close();
                            try {
                                // The company's fs_protocol, compared ignoring case, picks the
                                // upload backend: minio, s3 or azure-blob. Any other value uploads
                                // nothing and leaves the copy in the cache directory.
                                if (mDataManager.getCompany().getFs_protocol().equalsIgnoreCase("minio")) {
                                    // Each backend calls back with the stored file's link and a
                                    // success flag; all three callbacks follow the same steps.
                                    minioFileUploading.uploadFile("recover_db", "" + file.getPath(), "", new UploadCallback() {
                                        @Override
                                        public void onResult(String url, boolean success) {
                                            // The local copy is deleted whether or not the upload
                                            // worked.
                                            file.delete();
                                            try {
                                                if (success) {
                                                    Timber.d("copyDataBase  url  " + url);

                                                    // Builds the recovery request body, e.g.
                                                    // {"user":"user1","company":"c1","url":"<link>"},
                                                    // and converts it to a Gson object for the API
                                                    // client.
                                                    JSONObject object = new JSONObject();
                                                    object.put("user", "" + mDataManager.getUsername());
                                                    object.put("company", "" + mDataManager.getCompanyName());
                                                    object.put("url", "" + url);
                                                    JsonObject data = JsonConverter.toGsonObject(object);
                                                    apiRecoverDatabase.recoverData(data, new ItemCallback() {
                                                        @Override
                                                        public void onItemSelected(String item) {
                                                            // The text the API hands back is shown through
                                                            // showError as it is.
                                                            showError(item);
                                                        }
                                                    });
                                                } else {
                                                    showError("Failed to process, Please try after some time");
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                } else if (mDataManager.getCompany().getFs_protocol().equalsIgnoreCase("s3")) {
                                    awsRequestApi.uploadFile("", "recover_db", "" + file.getPath(), "", new UploadCallback() {
                                        @Override
                                        public void onResult(String url, boolean success) {
                                            file.delete();
                                            try {
                                                if (success) {
                                                    Timber.d("copyDataBase  url  " + url);
                                                    JSONObject object = new JSONObject();
                                                    object.put("user", "" + mDataManager.getUsername());
                                                    object.put("company", "" + mDataManager.getCompanyName());
                                                    object.put("url", "" + url);
                                                    JsonObject data = JsonConverter.toGsonObject(object);
                                                    apiRecoverDatabase.recoverData(data, new ItemCallback() {
                                                        @Override
                                                        public void onItemSelected(String item) {
                                                            showError(item);
                                                        }
                                                    });
                                                } else {
                                                    showError("Failed to process, Please try after some time");
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                runOnUiThread(() -> lnr_wrapper_copy_database.setEnabled(true));
                                            }catch (Exception e) {
                                                e.printStackTrace();
                                                runOnUiThread(() -> lnr_wrapper_copy_database.setEnabled(true));
                                            }
                                        }
                                    });

                                } else if (mDataManager.getCompany().getFs_protocol().equalsIgnoreCase("azure-blob")) {
                                    // Same flow for "azure-blob", through AzureRequestApi's own
                                    // uploadFile.
                                    azureRequestApi.uploadFile("", "recover_db", "" + file.getPath(), "", new UploadCallback() {
                                        @Override
                                        public void onResult(String url, boolean success) {
                                            file.delete();
                                            try {
                                                if (success) {
                                                    Timber.d("copyDataBase  url  " + url);
                                                    JSONObject object = new JSONObject();
                                                    object.put("user", "" + mDataManager.getUsername());
                                                    object.put("company", "" + mDataManager.getCompanyName());
                                                    object.put("url", "" + url);
                                                    JsonObject data = JsonConverter.toGsonObject(object);
                                                    apiRecoverDatabase.recoverData(data, new ItemCallback() {
                                                        @Override
                                                        public void onItemSelected(String item) {
                                                            showError(item);
                                                        }
                                                    });
                                                } else {
                                                    showError("Failed to process, Please try after some time");
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                runOnUiThread(() -> lnr_wrapper_copy_database.setEnabled(true));
                                            }catch (Exception e) {
                                                e.printStackTrace();
                                                runOnUiThread(() -> lnr_wrapper_copy_database.setEnabled(true));
                                            }
                                        }
                                    });

                                }
                            } catch (Exception e) {
                                // Reached, for instance, when the company or its fs_protocol is
                                // null; the row is re-enabled and the copy file stays in the
                                // cache.
                                e.printStackTrace();
                                runOnUiThread(() -> lnr_wrapper_copy_database.setEnabled(true));
                            }
                        }catch(Exception e){
                            // The Realm is closed here as well, so an error while creating or
                            // writing the copy still releases the instance.
                            realm.close();
                            e.printStackTrace();
                            runOnUiThread(() -> lnr_wrapper_copy_database.setEnabled(true));
                        }

                } catch(Exception e){
                    e.printStackTrace();
                    runOnUiThread(() -> lnr_wrapper_copy_database.setEnabled(true));
                }
            } catch(Exception e){
                e.printStackTrace();
                runOnUiThread(() -> lnr_wrapper_copy_database.setEnabled(true));
            }
            return null;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                lnr_wrapper_copy_database.setEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
                lnr_wrapper_copy_database.setEnabled(true);
            }
        }
        @Override
        protected void onPostExecute(String bytes) {
            super.onPostExecute(bytes);
            try {
                lnr_wrapper_copy_database.setEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
                lnr_wrapper_copy_database.setEnabled(true);
            }
        }
    }
}
