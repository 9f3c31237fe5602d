/*
 * Tests a form's audio field with a MediaRecorder shadow that acts as the microphone. Only one
 * recorder may hold it between start and release, stop writes SOUND into the output file, and a
 * flag makes stop fail and leaves that recorder failed. Each test grants permissions, opens a
 * one-field form through TaskFormFixture and presses record and stop in some order. The tests
 * check the stored bytes and the completed record, how often the level is read, the button after a
 * failed stop, and that replaying leaves one player running. heardNothing and holder are reset
 * after each test.
 */
package competent.groove.feetport.ui.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Looper;
import android.widget.Button;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.dynamicform.TaskFormFixture;

/**
 * An audio field in a form: record and stop in the form's recorder keep the microphone's recording as the field's
 * file, which is sent to the store when the task is finished.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FormAudioRecordTest.Microphone.class)
public class FormAudioRecordTest {

    /**
     * The bytes stop writes into the output file; the tests compare the stored upload against them
     * byte for byte.
     */
    static final byte[] SOUND = {0, 0, 0, 24, 'f', 't', 'y', 'p', '3', 'g', 'p', '4'};

    /**
     * The device's microphone: what it heard is in the output file when recording stops. It serves one recorder at a
     * time, from its start until it is released; another recorder's start fails meanwhile.
     */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        /**
         * Counts level reads across every recorder the form creates; the test zeroes it before
         * measuring.
         */
        static int levelReads;
        /** Stopped before it heard anything: the device's recorder fails to stop and is left in its error state. */
        static boolean heardNothing;
        /**
         * The recorder holding the microphone, or null; it is static so all recorder instances
         * share it.
         */
        static Microphone holder;
        /**
         * Set when stop fails, so level reads afterwards throw as in the device's error state.
         */
        private boolean failed;

        @Implementation
        @Override
        protected void start() {
            // A start while another recorder holds the microphone throws, so the form has to
            // release the old recorder before it starts a new one.
            if (holder != null) throw new RuntimeException("start failed.");
            super.start();
            // Taken only once super.start() has returned without throwing.
            holder = this;
        }

        @Implementation
        @Override
        protected void release() {
            // Releasing a recorder that does not hold the microphone leaves the holder unchanged.
            if (holder == this) holder = null;
            super.release();
        }

        /** It hears a sound: the loudest level since the last read. */
        @Implementation
        protected int getMaxAmplitude() {
            if (failed) throw new IllegalStateException("getMaxAmplitude called in an invalid state");
            levelReads++;
            // Returns 0 when heardNothing is set and a fixed nonzero level otherwise; every read
            // that does not throw is counted.
            return heardNothing ? 0 : 1200;
        }

        @Implementation
        @Override
        protected void stop() {
            // Only the holding recorder may stop; one never started, or replaced by another,
            // throws.
            if (holder != this) throw new IllegalStateException("stop called in an invalid state");
            if (heardNothing) {
                // failed is set before throwing, and holder is kept, so the failed recorder still
                // blocks any other start until it is released.
                failed = true;
                throw new RuntimeException("stop failed.");
            }
            super.stop();
            // The form's output path receives SOUND; an IOException is rethrown unchecked so that
            // the stop fails.
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write(SOUND);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * JUnit makes a new test instance for each method, so each test gets its own fixture.
     */
    private final TaskFormFixture fixture = new TaskFormFixture();

    @After
    public void close() {
        // These static fields outlive a test; levelReads is not reset here, and the test that
        // reads it zeroes it itself.
        Microphone.heardNothing = false;
        Microphone.holder = null;
        fixture.close();
    }

    @Test
    public void theRecordingIsKeptForTheFieldAndSentWithTheTask() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        fixture.open("[{\"interface_id\":\"11\",\"label_name\":\"Voice note\",\"column_name\":\"c_note\",\"is_visible\":\"true\","
                + "\"access\":\"3\"}]", "{}");
        fixture.find(R.id.btn_record).performClick();
        fixture.form.getView().findViewById(R.id.btn_stop).performClick();
        TaskFormFixture.idle();
        // After a successful stop the record button shows the play text.
        assertEquals(fixture.form.getString(R.string.text_play), ((Button) fixture.find(R.id.btn_record)).getText().toString());

        // finishAndSync returns the completed task's body, which must name the column and the
        // stored file.
        String completed = fixture.finishAndSync();
        // The stored file is found by its suffix, column c_note plus .3gp, whatever the path
        // before it.
        String put = fixture.stored.keySet().stream().filter(path -> path.endsWith("_c_note.3gp")).findFirst().get();
        assertArrayEquals(SOUND, fixture.stored.get(put));
        // The file name is what follows the last slash: a/b/x_c_note.3gp gives x_c_note.3gp; the
        // body is the failure message.
        assertTrue(completed, completed.contains("c_note") && completed.contains(put.substring(put.lastIndexOf('/') + 1)));
    }

    /** Record tapped again while recording starts the recording over, and the field keeps what the microphone hears. */
    @Test
    public void recordTappedAgainWhileRecordingStillKeepsTheSound() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        fixture.open("[{\"interface_id\":\"11\",\"label_name\":\"Voice note\",\"column_name\":\"c_note\",\"is_visible\":\"true\","
                + "\"access\":\"3\"}]", "{}");
        fixture.find(R.id.btn_record).performClick();
        // The second tap comes while the first recorder still holds the microphone, so the new
        // start throws unless the form has released the old recorder.
        fixture.find(R.id.btn_record).performClick();
        fixture.form.getView().findViewById(R.id.btn_stop).performClick();
        TaskFormFixture.idle();

        fixture.finishAndSync();
        String put = fixture.stored.keySet().stream().filter(path -> path.endsWith("_c_note.3gp")).findFirst().get();
        assertArrayEquals(SOUND, fixture.stored.get(put));
    }

    @Test
    public void theLevelOfASoundIsReadOncePerFrameWhileRecording() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        fixture.open("[{\"interface_id\":\"11\",\"label_name\":\"Voice note\",\"column_name\":\"c_note\",\"is_visible\":\"true\","
                + "\"access\":\"3\"}]", "{}");
        fixture.find(R.id.btn_record).performClick();
        // Zeroed after record is pressed, so only reads during the next 100 ms of looper time
        // count.
        Microphone.levelReads = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int reads = Microphone.levelReads;
        fixture.form.getView().findViewById(R.id.btn_stop).performClick();
        TaskFormFixture.idle();
        // More than 3 reads in 100 ms of looper time fails the test.
        assertTrue("level read " + reads + " times in 100 ms", reads <= 3);
    }

    @Test
    public void stoppingBeforeTheMicrophoneHeardAnythingLeavesTheFormWorking() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        fixture.open("[{\"interface_id\":\"11\",\"label_name\":\"Voice note\",\"column_name\":\"c_note\",\"is_visible\":\"true\","
                + "\"access\":\"3\"}]", "{}");
        // Set after the form opens and before record, so the first stop throws and the recorder is
        // left failed.
        Microphone.heardNothing = true;
        fixture.find(R.id.btn_record).performClick();
        fixture.form.getView().findViewById(R.id.btn_stop).performClick();
        // Runs whatever the form scheduled within 200 ms of looper time after the failed stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The form still reaches the play state even though stop threw.
        assertEquals(fixture.form.getString(R.string.text_play), ((Button) fixture.find(R.id.btn_record)).getText().toString());
    }

    @Test
    public void playingTheRecordingAgainLeavesOneSoundPlaying() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The device plays any recording, ten seconds long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        // The create listener collects every player the form makes, so players from earlier taps
        // are counted too.
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        fixture.open("[{\"interface_id\":\"11\",\"label_name\":\"Voice note\",\"column_name\":\"c_note\",\"is_visible\":\"true\","
                + "\"access\":\"3\"}]", "{}");
        fixture.find(R.id.btn_record).performClick();
        fixture.form.getView().findViewById(R.id.btn_stop).performClick();
        TaskFormFixture.idle();
        fixture.find(R.id.btn_record).performClick();
        fixture.find(R.id.btn_record).performClick();
        // Record now acts as play: after two taps exactly one of all created players may be really
        // playing.
        assertEquals(1, players.stream().filter(player -> shadowOf(player).isReallyPlaying()).count());
    }
}
