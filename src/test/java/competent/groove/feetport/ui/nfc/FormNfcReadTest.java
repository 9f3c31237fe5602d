/*
 * Shows that an NFC field's read button in a dynamic form leads to NFCActivity and that a tag's
 * text record ends up on the form's NFC card. NFC hardware and the adapter are switched on in
 * Robolectric first, then TaskFormFixture opens a form with one NFC field. The started reader
 * activity is built and sent a tag-discovered intent holding a mock tag. Its result is handed back
 * to the form through the fixture. TagRadio replaces Ndef's read so that the message stored in the
 * mock tag is returned without any radio I/O.
 */
package competent.groove.feetport.ui.nfc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Bundle;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBasicTagTechnology;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Locale;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.dynamicform.TaskFormFixture;

/** An NFC field in a form: its read button opens the reader, and the text of the tag held to the phone fills the card. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FormNfcReadTest.TagRadio.class)
public class FormNfcReadTest {

    /** The phone's NFC radio: reading a tag's NDEF gives the message the tag carries. */
    @Implements(Ndef.class)
    public static class TagRadio extends ShadowBasicTagTechnology {
        /**
         * Robolectric injects the Ndef instance being shadowed, so the shadow can reach that
         * instance's own cached message.
         */
        @RealObject
        Ndef self;

        @Implementation
        protected NdefMessage getNdefMessage() {
            // getCachedNdefMessage gives the message the tag was created with, so a read gives
            // that message without a live connection.
            return self.getCachedNdefMessage();
        }
    }

    /**
     * The fixture holds the open form screen and its setup, and close releases them after each
     * test.
     */
    private final TaskFormFixture fixture = new TaskFormFixture();

    @After
    public void close() {
        fixture.close();
    }

    @Test
    public void theTagsTextFillsTheNfcCard() throws Exception {
        // Without the hardware flag, the system feature and an enabled adapter, the form or the
        // reader can treat NFC as unavailable and never start reading.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
        // A single NFC field with access "3", whose column c_asset receives the read text.
        fixture.open("[{\"interface_id\":\"90\",\"label_name\":\"Asset tag\",\"column_name\":\"c_asset\",\"is_visible\":\"true\","
                + "\"access\":\"3\"}]", "{}");
        fixture.find(R.id.read_nfc).performClick();
        // The read button must start an activity; its intent is kept both to build the reader and
        // to route the result back.
        Intent started = shadowOf(fixture.screen).getNextStartedActivity();
        ActivityController<NFCActivity> reader = Robolectric.buildActivity(NFCActivity.class, started).setup();
        TaskFormFixture.idle();

        // The tag is held to the phone: the system delivers it to the reader's foreground dispatch.
        Bundle ndef = new Bundle();
        // The "ndefmsg" and "ndeftype" extras are what Ndef reads from the tag's tech bundle, so
        // the cached message becomes one text record "ASSET-77".
        ndef.putParcelable("ndefmsg", new NdefMessage(NdefRecord.createTextRecord(Locale.ENGLISH.getLanguage(), "ASSET-77")));
        ndef.putInt("ndeftype", 1);
        // createMockTag is a hidden static factory on Tag, reached through reflection; the id
        // bytes, the tech list and the bundle array line up one to one.
        Tag tag = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag", ClassParameter.from(byte[].class, new byte[]{1, 2, 3, 4}),
                ClassParameter.from(int[].class, new int[]{6}), ClassParameter.from(Bundle[].class, new Bundle[]{ndef}),
                ClassParameter.from(long.class, 0L));
        // newIntent hands the tag to the running reader the way foreground dispatch delivers a
        // discovered tag.
        reader.newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        // Passes the reader's result for the started intent back to the form, which writes the tag
        // text onto the card.
        TaskFormFixture.returnResult(fixture.screen, started, reader.get());

        assertEquals("ASSET-77", ((TextView) fixture.find(R.id.text_nfc_data)).getText().toString());
    }
}
