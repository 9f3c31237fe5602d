package competent.groove.feetport.utils.dialogs.callback;

import android.app.Dialog;

/**
 * Also passes the dialog, so the receiver can act on it.
 */
public interface DialogItemCallback {
    void onItemSelected(String value, Dialog dialog);
}
