/*
 * Checks NFCActivity's waiting dialog in one flow: it appears showing the hold-a-tag message, then
 * a null tag from readTag switches it to the unreadable message. No result callback fires for that
 * tag and the activity stays open. Cancelling the dialog then finishes the activity.
 */
package competent.groove.feetport.ui.nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import competent.groove.feetport.R;

/** NFCActivity's dialog: it waits for a tag, reports an unreadable one, and closing it ends the activity. */
@RunWith(RobolectricTestRunner.class)
public class NfcDialogFragmentTest {

    @Test
    public void dialogWaitsForATagAndClosingItEndsTheActivity() {
        // No intent extras are needed; the activity shows its dialog on its own after setup.
        NFCActivity activity = Robolectric.buildActivity(NFCActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The dialog is looked up in the framework fragment manager, not the support one, under
        // its DIALOG_TAG.
        NfcDialogFragment dialog = (NfcDialogFragment) activity.getFragmentManager().findFragmentByTag(NfcDialogFragment.DIALOG_TAG);
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
        TextView message = dialog.getView().findViewById(R.id.text_nfc_message);
        assertEquals(activity.getString(R.string.text_hold_nfc_tag), message.getText().toString());

        // A tag without NDEF technology reaches readTag as null: a message, no result.
        dialog.readTag(null, s -> { throw new AssertionError("no result for an unreadable tag"); });
        assertEquals(activity.getString(R.string.text_nfc_tag_unreadable), message.getText().toString());
        assertFalse(activity.isFinishing());

        // Idling after cancel lets the dismissal run the code that finishes the activity.
        dialog.cancel();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
