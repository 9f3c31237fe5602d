/*
 * Receives the string read from a tag in a single callback.
 */
package competent.groove.feetport.ui.nfc;

public interface NfcResultListener {
    void onResult(String s);
}
