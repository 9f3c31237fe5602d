/*
 * Base activity that gives each screen a dependency-injection subcomponent and shared helpers for
 * snackbars, a progress dialog, the soft keyboard, icon drawables and error display. In onCreate
 * an id is read back from the saved state, or a new one is taken from a static counter. That id
 * picks a parent component from a static cache, or builds and caches one, and a subcomponent bound
 * to this instance is then created from it. onSaveInstanceState writes the id back so a recreated
 * instance finds the same cache entry, and onDestroy removes the entry unless the activity is only
 * changing configuration. onActivityResult reacts to confirmation results: code 1 creates a
 * keystore key and code 2 turns auto save off.
 */
package competent.groove.feetport.ui.base;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.injection.component.ActivityComponent;
import competent.groove.feetport.injection.component.ActivitySubcomponent;
import competent.groove.feetport.injection.component.AppComponentImpl;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.injection.module.ActivityModule;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.customErrorHandling.InternetError;
import competent.groove.feetport.ui.geoattendance.GeoAttendanceActivity;
import competent.groove.feetport.utils.AppUtils;
import competent.groove.feetport.utils.IconType;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import androidx.collection.LongSparseArray;

import com.mikepenz.iconics.IconicsDrawable;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.KeyGenerator;
import javax.inject.Inject;
import timber.log.Timber;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * Source of ids for instances created without saved state; getAndIncrement hands out 0, 1, 2
     * and so on, so no two fresh instances in one process share a cache key.
     */
    private static final AtomicLong activityIdCounter = new AtomicLong(0);
    // Components kept across configuration changes, keyed by activity id
    private static final LongSparseArray<ActivityComponent> componentCache =
            new LongSparseArray<>();

    /**
     * Turns a colour name into a colour int for getDrawable(String, String).
     */
    @Inject
    ModifyThemeColour modifyThemeColour;
    /**
     * Receives every error passed to handleRetrofitError, with this activity as its context.
     */
    @Inject
    NetworkError networkError;
    /**
     * Subcomponent built in onCreate for this instance; it stays null until onCreate has run.
     */
    private ActivitySubcomponent activityComponent;
    /**
     * Key into componentCache; it is saved in onSaveInstanceState and read back in onCreate, so it
     * survives recreation.
     */
    private long activityId;
    /**
     * Holds only the most recent dialog from showLoading; hideLoading cancels that one.
     */
    private ProgressDialog progressDialog;
    @Inject
    DataManager mDataManager;
    /**
     * Written when request code 2 comes back with RESULT_OK, which sets auto save to false.
     */
    @Inject
    PrefsDataManager mPrefsManager;
    /**
     * Listens for the local action "Lock-Screen-Open" between onCreate and onStop and reads the
     * "message" extra of each broadcast.
     */
    private BroadcastReceiver lockScreenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            if (message.equalsIgnoreCase("open")) {
                // The message is checked, but no action follows
            }
        }
    };

    /**
     * Creates an AES key under the alias "fp_key" in the Android Keystore for encryption and
     * decryption in CBC mode with PKCS7 padding, and the key can only be used after the user has
     * authenticated. It is only called from onActivityResult after request code 1 succeeds, and
     * only on API 23 or later.
     */
    private void createAesKey() {
        try {
            KeyGenerator keyGenerator = null;
            KeyStore mKeyStore = KeyStore.getInstance("AndroidKeyStore");
            // The Android Keystore takes no stream or password, so it is loaded with null before
            // the generator is used.
            mKeyStore.load(null);
            keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

            // Set the alias of the entry in Android KeyStore where the key will appear
            // and the constrains (purposes) in the constructor of the Builder

            keyGenerator.init(new KeyGenParameterSpec.Builder("fp_key",
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    // Require that the user has unlocked in the last 5 seconds
                    .setUserAuthenticationRequired(true)
                    .setUserAuthenticationValidityDurationSeconds(5)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            // The key goes straight into the keystore under the alias; the returned key is not
            // kept here, so any use of it has to look it up by "fp_key".
            keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException | NoSuchProviderException
                | InvalidAlgorithmParameterException | KeyStoreException
                | CertificateException | IOException exc) {
            // Every checked failure is rethrown unchecked. The only caller, onActivityResult,
            // catches it and prints the stack trace, so a failed key creation does not end the
            // activity.
            throw new RuntimeException("Failed to create a symmetric key", exc);

        }

    }

    /**
     * Opens the InternetError screen; any exception from starting it is printed. Both "Fix it"
     * snackbar actions lead here.
     */
    private void openInternetErrorScreen() {
        try {
            Intent intent = new Intent(BaseActivity.this, InternetError.class);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Long snackbar on the window's content view with white text; showError sends every message
     * through here.
     */
    private void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        // The snackbar's own text view is looked up by id so that its colour can be changed before
        // it is shown.
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        snackbar.show();
    }


    /**
     * Returns the subcomponent created in onCreate, and null before that;
     * BaseFragment.activityComponent reaches it through the host.
     */
    public ActivitySubcomponent activityComponent() {
        return activityComponent;
    }

    /**
     * Builds a 24dp icon whose IconType.IconName constant is "ic_" plus the given name, so "home"
     * selects ic_home. The colour name goes through modifyThemeColour, and SRC_IN paints that
     * colour only where the icon has pixels, which keeps the icon's shape and transparency.
     */
    public Drawable getDrawable(String iconName, String iconColor) {

        IconicsDrawable iconDrawable = new IconicsDrawable(this);
        iconDrawable.icon(IconType.IconName.valueOf("ic_" + iconName));
        iconDrawable.sizeDp(24);
        iconDrawable.setColorFilter(modifyThemeColour.getColour(iconColor), PorterDuff.Mode.SRC_IN);
        return iconDrawable;
    }

    /**
     * Same name lookup with an explicit colour int; no size is set here, so the drawable keeps its
     * default size.
     */
    public Drawable getDrawableWithColor(String iconName, int color) {
        IconicsDrawable iconDrawable = new IconicsDrawable(this);
        iconDrawable.icon(IconType.IconName.valueOf("ic_" + iconName));
        iconDrawable.color(color);
        return iconDrawable;
    }

    /**
     * Sized but not coloured, so the icon keeps its default colour.
     */
    public Drawable getDrawable(String iconName, int size) {
        IconicsDrawable iconDrawable = new IconicsDrawable(this);
        iconDrawable.icon(IconType.IconName.valueOf("ic_" + iconName));
        iconDrawable.sizeDp(size);
        return iconDrawable;
    }

    /**
     * Grey icon of the given size in dp.
     */
    public IconicsDrawable getIconicsDrawable(String iconName, int size) {
        IconicsDrawable iconDrawable = new IconicsDrawable(this);
        iconDrawable.icon(IconType.IconName.valueOf("ic_" + iconName));
        iconDrawable.color(getResources().getColor(R.color.colorGrey));
        iconDrawable.sizeDp(size);
        return iconDrawable;
    }

    /**
     * Caller supplies both the colour int and the size in dp.
     */
    public IconicsDrawable getIconicsDrawable(String iconName, int size, int color) {
        IconicsDrawable iconDrawable = new IconicsDrawable(this);
        iconDrawable.icon(IconType.IconName.valueOf("ic_" + iconName));
        iconDrawable.color(color);
        iconDrawable.sizeDp(size);
        return iconDrawable;
    }

    /**
     * Delegates to the injected handler with this activity as its context; anything the handler
     * throws is printed instead of propagating into the caller's error path.
     */
    @Override
    public void handleRetrofitError(Throwable e) {
        try {
            networkError.handleError(e, this);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Uses the window token of the focused view; when nothing has focus there is no token and the
     * keyboard is left as it is.
     */
    public void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Cancels the dialog only when the activity is not finishing and the dialog is showing. The
     * field keeps its reference afterwards, so a second call finds the dialog no longer showing
     * and does nothing.
     */
    @Override
    public void hideLoading() {
        try {
            if (!isFinishing()) {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the application context, so the check does not depend on this activity's lifetime.
     */
    public boolean isNetworkConnected() {
        return LocationUtils2.isNetworkConnected(getApplicationContext());
    }


    /**
     * The branches are independent checks on requestCode, not an else chain, so code 1 passes
     * through both code-1 checks. Any exception, including a failed key creation, is caught and
     * printed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {

            // Code 9371 is only logged, whatever the result code.
            if (requestCode == 9371) {
                Timber.d("REQUEST_CODE_UNLOCK");

            }
            if (requestCode == 1) {
                if (resultCode == RESULT_OK) {
                    Timber.d("REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS RESULT_OK");
                    // KeyGenParameterSpec exists only from API 23 (M), so on older devices a
                    // confirmed code 1 creates no key.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        createAesKey();
                    }
                } else {
                    // The user canceled or didn't complete the lock screen operation.
                    Timber.d("REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS");
                }
            }
            if (requestCode == 2) {
                if (resultCode == RESULT_OK) {

                    Timber.d("REQUEST_CODE_CONFIRM_STOP_CREDENTIALS RESULT_OK");
                    // A confirmed code 2 turns auto save off; a cancel leaves the setting as it
                    // was.
                    mPrefsManager.setAutoSave(false);
                } else {
                    // The user canceled or didn't complete the lock screen operation.
                    Timber.d("REQUEST_CODE_CONFIRM_STOP_CREDENTIALS");

                }

            }

            // Second check of code 1, reached after the branch above; it only logs, whatever the
            // result code.
            if (requestCode == 1) {
                Timber.d("RESULT_OK 1 ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The id is read back before super state is used. For example, a first launch with no bundle
     * takes id 0 from the counter and misses the cache, so a new component is built and stored
     * under 0. After a rotation the bundle still holds 0, so the cached component is reused.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Create the ActivityComponent and reuses cached ConfigPersistentComponent if this is
        // being called after a configuration change.
        activityId = savedInstanceState != null ? savedInstanceState.getLong("KEY_ACTIVITY_ID")
                : activityIdCounter.getAndIncrement();

        ActivityComponent activityComponent;
        if (componentCache.get(activityId) == null) {
            Timber.d("Creating new ConfigPersistentComponent id=%d", activityId);
            AppComponentImpl.ActivityComponentBuilder builder = AppComponentImpl.builder();
            // The parent component is built on top of the application's component from
            // FPApplication.
            builder.setComponentModule(FPApplication.get(this).getComponent());
            activityComponent = builder.build();
            componentCache.put(activityId, activityComponent);
        } else {
            Timber.d("Reusing ConfigPersistentComponent id=%d", activityId);
            activityComponent = componentCache.get(activityId);
        }
        // A new subcomponent is made on every onCreate because ActivityModule holds this instance,
        // while the cached parent outlives the instance across configuration changes.
        this.activityComponent = activityComponent.createActivityComponent(new ActivityModule(this));

        // Registered here and unregistered in onStop.
        LocalBroadcastManager.getInstance(this).registerReceiver(lockScreenReceiver, new IntentFilter("Lock-Screen-Open"));
    }


    @Override
    protected void onDestroy() {

        try {
            // On a configuration change the entry is kept so the recreated instance, holding the
            // same saved id, reuses it. Otherwise it is removed, or the static cache would keep
            // the component after the activity is gone.
            if (!isChangingConfigurations()) {
                Timber.d("Clearing ConfigPersistentComponent id=%d", activityId);
                componentCache.remove(activityId);
            }
            // super.onDestroy runs inside the try, so an exception from it is printed rather than
            // thrown.
            super.onDestroy();

            try {

                Timber.d("BaseActivity onDestroy");

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The key "KEY_ACTIVITY_ID" must match the one onCreate reads.
        super.onSaveInstanceState(outState);
        // Need to keep track of this activity's ID for configuration changes.
        outState.putLong("KEY_ACTIVITY_ID", activityId);
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {

            Timber.d("BaseActivity onStop");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after super.onStop; it undoes the registration made in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(lockScreenReceiver);
    }

    /**
     * BaseFragment.onAttach calls this when a fragment attaches to a BaseActivity host; it does
     * nothing here, and subclasses can override it.
     */
    public void onFragmentAttached() {

    }

    public void onFragmentDetached(String tag) {

    }

    /**
     * Resolves the string resource and then takes the same path as a text message.
     */
    @Override
    public void showError(int message) {
        showError(getString(message));
    }

    /**
     * A null message shows nothing. The literal "network_error", in any letter case, is replaced
     * by the localized connectivity text, and any other text is shown as it is.
     */
    @Override
    public void showError(String m) {
        if (m != null) {
            if (m.equalsIgnoreCase("network_error")) {
                showSnackbar(getResources().getString(R.string.error_network_connectivity));
            } else {
                showSnackbar(m);
            }


        }
    }

    /**
     * An indefinite snackbar stays until it is dismissed or replaced, and its "Fix it" action
     * opens the InternetError screen. Any failure while building or showing it is printed.
     */
    public void showIndefinateInternet(String message) {
        try {
            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("Fix it", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        openInternetErrorScreen();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
            snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
            snackbar.show();
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


    }

    /**
     * Indefinite snackbar with no action, so it stays until it is dismissed or replaced.
     */
    public void showIndefinateMessage(String message) {
        try {
            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE);
            TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
            snackbar.show();
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


    }

    /**
     * Skipped while the activity is finishing.
     */
    @Override
    public void showLoading() {
        try {
            if (!isFinishing()) {
                // The previous dialog is cancelled before the field is overwritten; otherwise it
                // would stay on screen with no reference left to close it.
                hideLoading();
                progressDialog = AppUtils.showProgressDialog(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Indefinite snackbar whose "Mark" action opens GeoAttendanceActivity.
     */
    public void showMarkAttendanceAction(String message) {
        try {
            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("Mark", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        startActivity(new Intent(BaseActivity.this, GeoAttendanceActivity.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
            snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
            snackbar.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Long snackbar whose "Fix it" action goes through openInternetErrorScreen.
     */
    public void showNetworkErrorAction(String message) {
        try {
            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
            snackbar.setAction("Fix it", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        openInternetErrorScreen();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            });
            TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
            snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
            snackbar.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Building the snackbar is not inside a try, so failures reach the caller. Only the "Disable"
     * click is guarded, and it opens the system list of battery optimisation settings.
     */
    public void showSnackBarBatteryAction(String message) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.setAction("Disable", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        snackbar.show();

    }

    /**
     * "Enable" opens the system location source settings; like the battery variant, only the click
     * is guarded.
     */
    public void showSnackBarGpsAction(String message) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.setAction("Enable", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        snackbar.show();

    }

    /**
     * Anchored on the view that is passed in, such as a dialog's view, so the snackbar appears on
     * that view instead of on the window's content; it uses the short duration.
     */
    public void showSnackBarOverDialog(View v, String message) {
        Snackbar snackbar = Snackbar.make(v, message, Snackbar.LENGTH_SHORT);
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        snackbar.show();

    }

    @Override
    public void writeAuditLogs(String message) {

    }

    public void writeAuditLogs() {

    }

}
