package competent.groove.feetport.ui.nfc;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.tech.Ndef;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import competent.groove.feetport.R;

import java.nio.charset.Charset;
import java.util.Arrays;

import timber.log.Timber;

/**
 * Dialog shown by NFCActivity while it waits for a tag. It tells the host when it is shown and
 * dismissed, and reads the first record of a scanned NDEF tag as text.
 */
public class NfcDialogFragment extends DialogFragment {

    public static final String DIALOG_TAG = NfcDialogFragment.class.getSimpleName();

    private NfcDialogListener mListener;
    private TextView text_nfc_message;
    private ProgressBar progress_nfc;

    public static NfcDialogFragment newInstance() {
        return new NfcDialogFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement NfcDialogListener.
        mListener = (NfcDialogListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_nfc, container, false);
        text_nfc_message = rootView.findViewById(R.id.text_nfc_message);
        progress_nfc = rootView.findViewById(R.id.progress_nfc);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        mListener.onDialogShown();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        try {
            mListener.onDialogDismissed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancel() {
        dismissAllowingStateLoss();
    }

    /**
     * Reads the first record of the tag. A text record gives its text without the status byte and
     * language code; any other record gives its payload as UTF-8. A null tag (no NDEF technology),
     * an empty tag or a failed read shows a message and leaves the dialog open.
     */
    public void readTag(Ndef ndef, NfcResultListener listener) {
        try {
            progress_nfc.setVisibility(View.VISIBLE);
            ndef.connect();
            NdefMessage ndefMessage;
            try {
                ndefMessage = ndef.getNdefMessage();
            } finally {
                ndef.close();
            }
            NdefRecord record = ndefMessage.getRecords()[0];
            byte[] payload = record.getPayload();
            String value;
            if (record.getTnf() == NdefRecord.TNF_WELL_KNOWN && Arrays.equals(record.getType(), NdefRecord.RTD_TEXT)) {
                // Status byte: bit 7 gives the encoding, the low six bits the language code length.
                Charset charset = Charset.forName((payload[0] & 0x80) == 0 ? "UTF-8" : "UTF-16");
                int languageLength = payload[0] & 0x3F;
                value = new String(payload, 1 + languageLength, payload.length - 1 - languageLength, charset);
            } else {
                value = new String(payload, Charset.forName("UTF-8"));
            }
            Timber.d("readTag value " + value);
            text_nfc_message.setText(value);
            listener.onResult(value);
        } catch (Exception e) {
            e.printStackTrace();
            progress_nfc.setVisibility(View.GONE);
            text_nfc_message.setText(getString(R.string.text_nfc_tag_unreadable));
        }
    }
}
