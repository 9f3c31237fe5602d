/*
 * Runs a signature field through the whole path with native graphics, so the drawn pad produces a
 * real bitmap that can be decoded. Both tests call signAndFinish and differ only in the
 * orientation setting and the pad activity it must open. The shared TaskFormFixture opens the
 * form, carries the pad's result back to it, finishes and syncs the task, and records what the
 * store received. The fixture is closed after each test.
 */
package competent.groove.feetport.ui.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.camera.model.CameraSettings;
import competent.groove.feetport.ui.dynamicform.TaskFormFixture;
import competent.groove.feetport.utils.AppConstants;

/**
 * A form's signature field: its tap opens the signature pad; the signed pad is saved as the field's picture, stored
 * as the task's media, and sent to the store when the task is finished.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FormSignatureTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own fixture.
     */
    private final TaskFormFixture fixture = new TaskFormFixture();

    @After
    public void close() {
        fixture.close();
    }

    @Test
    public void theSignedPadIsSavedStoredAndSentWithTheTask() throws Exception {
        signAndFinish("1", SignaturePortrait.class);
    }

    /** A field of another orientation opens the landscape pad, whose saved file comes back to the form the same way. */
    @Test
    public void theLandscapePadIsSavedStoredAndSentWithTheTask() throws Exception {
        signAndFinish("2", SignatureLandscape.class);
    }

    private void signAndFinish(String orientation, Class<? extends Activity> padScreen) throws Exception {
        // The form has a single visible field of interface 6 with access 3. Orientation "1" must
        // open the portrait pad and "2" the landscape pad.
        fixture.open("[{\"interface_id\":\"6\",\"label_name\":\"Customer sign\",\"column_name\":\"c_sign\",\"is_visible\":\"true\","
                + "\"access\":\"3\",\"media_Settings\":{\"orientation\":\"" + orientation + "\"}}]", "{}");
        fixture.find(R.id.click).performClick();
        Intent started = shadowOf(fixture.screen).getNextStartedActivity();
        assertEquals(padScreen.getName(), started.getComponent().getClassName());

        Activity pad = Robolectric.buildActivity(padScreen, started).setup().get();
        View signaturePad = pad.findViewById(R.id.signature_pad);
        // The pad is laid out by hand at 600 by 200, because nothing measures it in the test; both
        // width checks below expect this 600.
        signaturePad.layout(0, 0, 600, 200);
        long now = SystemClock.uptimeMillis();
        // One stroke of down, move and up, all inside the laid-out area, gives the pad something
        // to save.
        signaturePad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 150, 0));
        signaturePad.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 300, 40, 0));
        signaturePad.dispatchTouchEvent(MotionEvent.obtain(now, now + 90, MotionEvent.ACTION_UP, 560, 160, 0));
        pad.findViewById(R.id.btn_save).performClick();
        assertTrue(pad.isFinishing());

        // The result carries a CameraSettings parcel whose image path is a file name in the pad's
        // app file directory.
        String name = ((CameraSettings) shadowOf(pad).getResultIntent().getParcelableExtra(AppConstants.paramKey)).getImagePath();
        Bitmap saved = BitmapFactory.decodeFile(pad.getFileStreamPath(name).getPath());
        assertEquals(600, saved.getWidth());
        TaskFormFixture.returnResult(fixture.screen, started, pad);
        // Once the result is returned to the form, the media row of task T27000 holds that file's
        // full path.
        assertEquals(pad.getFileStreamPath(name).getPath(), fixture.dataManager.getTaskMedia("T27000").getCol_value());

        String completed = fixture.finishAndSync();
        // The upload is found by the key ending in the file name; get() fails the test if nothing
        // was uploaded under that name.
        String put = fixture.stored.keySet().stream().filter(path -> path.endsWith("/" + name)).findFirst().get();
        assertEquals(600, BitmapFactory.decodeByteArray(fixture.stored.get(put), 0, fixture.stored.get(put).length).getWidth());
        // The completed task's body must name both the field's column and the file.
        assertTrue(completed, completed.contains("c_sign") && completed.contains(name));
    }
}
