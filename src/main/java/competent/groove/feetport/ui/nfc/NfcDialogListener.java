/*
 * Callbacks a dialog uses to tell its host it was shown or dismissed.
 */
package competent.groove.feetport.ui.nfc;

public interface NfcDialogListener {

    void onDialogShown();

    void onDialogDismissed();
}
