package competent.groove.feetport.utils.dialogs.callback;

import android.app.Dialog;

/**
 * Passes two strings and the dialog they came from.
 */
public interface DialogInputCallback {
    void onInput(String src, String data, Dialog dialog);
}
