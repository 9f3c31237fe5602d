/*
 * Callback with one method that passes back a single string result named ids.
 */
package competent.groove.feetport.ui.homeBuilder.callbacks;

public interface ResultCallback {
    void onResult(String ids);
}
