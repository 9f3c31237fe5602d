/*
 * Receives the outcome of a profile picture upload as plain text.
 */
package competent.groove.feetport.network.uploadprofilepic;

public interface UploadCallback {
    void onResult(String result);
}
