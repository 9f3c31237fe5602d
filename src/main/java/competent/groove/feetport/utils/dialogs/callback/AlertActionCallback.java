package competent.groove.feetport.utils.dialogs.callback;

import android.app.Dialog;

/**
 * Passes the chosen action's value, a second value and the dialog it came from.
 */
public interface AlertActionCallback {
    void onAction(String value, String count, Dialog dialog);
}
