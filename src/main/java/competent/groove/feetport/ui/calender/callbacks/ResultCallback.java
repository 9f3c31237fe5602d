/*
 * Single-method callback that hands back one String result, passed as file.
 */
package competent.groove.feetport.ui.calender.callbacks;

public interface ResultCallback {
    void onResult(String file);
}
