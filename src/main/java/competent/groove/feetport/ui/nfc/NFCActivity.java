/*
 * Lets the user read an NFC tag while a dialog is shown, then returns the tag's string to the
 * caller. The activity finishes when that dialog is dismissed or when back is pressed. onCreate
 * gets the NFC adapter and shows the dialog fragment. onResume turns on foreground dispatch, so
 * tag intents come back to this same instance through onNewIntent. When a tag arrives while
 * dialogShowing is true, its Ndef handle goes to the fragment's readTag. The string that comes
 * back is set as the RESULT_OK extra before the activity finishes. The dialog keeps dialogShowing
 * current through the NfcDialogListener callbacks.
 */
package competent.groove.feetport.ui.nfc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import competent.groove.feetport.R;
import competent.groove.feetport.utils.AppConstants;
import timber.log.Timber;

public class NFCActivity extends Activity implements NfcDialogListener {

    public static final String TAG = NFCActivity.class.getSimpleName();
    /**
     * Null on devices without NFC hardware. onResume and onPause check for null, and without an
     * adapter no tag intents arrive.
     */
    private NfcAdapter nfcAdapter;
    private NfcDialogFragment dialogFragment;
    /**
     * Written only by the dialog callbacks. A tag is handed to the dialog only while this is true.
     */
    private boolean dialogShowing = false;

    private void initNfc() {

        // The dialog is shown even when the adapter is null.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);

        showNfcDialog();
    }

    private void showNfcDialog() {

        try {
            // Reuses a fragment already registered under DIALOG_TAG before creating a new one.
            // show is called in both cases.
            dialogFragment = (NfcDialogFragment) getFragmentManager().findFragmentByTag(NfcDialogFragment.DIALOG_TAG);
            if (dialogFragment == null) {
                dialogFragment = NfcDialogFragment.newInstance();
                try {
                    dialogFragment.setCancelable(true);
                } catch (Exception e) {
                }
            }

            // If anything in this block throws, it is only logged, and the activity stays open
            // with no dialog.
            dialogFragment.show(getFragmentManager(), NfcDialogFragment.DIALOG_TAG);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDialogShown() {
        dialogShowing = true;
    }

    @Override
    public void onDialogDismissed() {

        Timber.d("onDialogdismissed");

        // The flag is cleared before finishing. If no result was set, the caller gets the Activity
        // default, RESULT_CANCELED.
        dialogShowing = false;
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first. The dialog is then cancelled and finish is called. If
        // dialogFragment is null, the exception is caught and logged.
        super.onBackPressed();

        try {
            Timber.d("onDialogdismissed backpressed");

            dialogFragment.cancel();
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfc);

        initNfc();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        try {
            // The tag extra is present for the tech, tag and NDEF discovered actions registered in
            // onResume.
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            String action = intent.getAction();

            String message = "onNewIntent: " + action;

            if (tag != null) {
                Toast.makeText(this, getString(R.string.message_tag_detected), Toast.LENGTH_SHORT).show();

                // Ndef.get returns null for a tag that does not support NDEF, and that null is
                // passed to readTag as is.
                Ndef ndef = Ndef.get(tag);

                // If the dialog is not showing, the tag only produces the toast and is otherwise
                // ignored.
                if (dialogShowing) {

                    // Looks up the fragment registered under DIALOG_TAG instead of trusting the
                    // field. If none is found, readTag throws and the outer catch logs it.
                    dialogFragment = (NfcDialogFragment) getFragmentManager().findFragmentByTag(NfcDialogFragment.DIALOG_TAG);

                    dialogFragment.readTag(ndef, new NfcResultListener() {
                        @Override
                        public void onResult(String s) {
                            try {
                                String nfc_result = "readFromNFC: nfc_result " + s;

                                final Intent result = new Intent();

                                // The read string goes back under param1Key with RESULT_OK, and
                                // finish delivers it to the activity that started this one for a
                                // result.
                                result.putExtra(AppConstants.param1Key, s);
                                setResult(RESULT_OK, result);

                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (nfcAdapter != null) {
            // Foreground dispatch is turned on in onResume and off here, so it is active only
            // while this activity is in the foreground.
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        IntentFilter tagFilter = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
        IntentFilter ndefFilter = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
        // Tech, tag and NDEF discovered intents are all captured. The tech list argument below is
        // null.
        IntentFilter[] intentFiltersArray = new IntentFilter[]{new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED), tagFilter, ndefFilter};
        // Targets this same activity class with SINGLE_TOP, so a tag goes to onNewIntent of the
        // running instance. From Android 12 on the flag must be MUTABLE, because the system adds
        // the tag extras to this intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                0,
                new Intent(this, getClass())
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0
        );

        if (nfcAdapter != null) {
            // With a null adapter, no dispatch is registered and no tag intents reach this
            // activity.
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, intentFiltersArray, null);
        }
    }
}
