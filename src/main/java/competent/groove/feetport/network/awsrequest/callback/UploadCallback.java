/*
 * Callback that receives an upload's resulting URL string and whether it succeeded.
 */
package competent.groove.feetport.network.awsrequest.callback;

public interface UploadCallback {
    void onResult(String serverCallback, boolean status);
}
