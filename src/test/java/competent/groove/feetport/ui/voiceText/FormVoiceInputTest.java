/*
 * Drives a task form built by TaskFormFixture with audio turned on for fields and follows its
 * voice menu into VoiceTextActivity. No recogniser runs: Robolectric records the speech Intent and
 * the test feeds back a result with one phrase. The first test carries the voice screen's result
 * back to the form and checks its text field; the second checks the background colour of each list
 * row after one phrase.
 */
package competent.groove.feetport.ui.voiceText;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.dynamicform.TaskFormFixture;
import competent.groove.feetport.utils.AppConstants;

/**
 * Voice input in a form: the form's voice menu lists the fields that take voice, the speech recogniser's words for
 * the field come back into that field of the form.
 */
@RunWith(RobolectricTestRunner.class)
public class FormVoiceInputTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own fixture, closed
     * after it.
     */
    private final TaskFormFixture fixture = new TaskFormFixture();

    @After
    public void close() {
        fixture.close();
    }

    @Test
    public void theSpokenWordsFillTheFieldThatTakesVoice() throws Exception {
        // A JSON fragment that begins with a comma and turns on audio for fields.
        fixture.formSettings = ",\"is_audio_for_fields\":\"true\"";
        fixture.open("[{\"interface_id\":\"1\",\"sub_type\":\"single_line\",\"label_name\":\"Remarks\",\"column_name\":\"c_remarks\","
                + "\"is_visible\":\"true\",\"access\":\"3\",\"is_audio_input\":\"true\"}]", "{}");
        // clickMenuItem runs the screen's menu handling for voice_input; the activity it starts is
        // only recorded, not launched.
        shadowOf(fixture.screen).clickMenuItem(R.id.voice_input);
        Intent started = shadowOf(fixture.screen).getNextStartedActivity();
        // The voice list travels under AppConstants.paramKey; its first item must be the Remarks
        // field.
        ArrayList<VoiceTextItem> items = started.getParcelableArrayListExtra(AppConstants.paramKey);
        assertEquals("Remarks", items.get(0).getName());

        // Built from the recorded Intent, so the voice screen receives the same field list.
        VoiceTextActivity voice = Robolectric.buildActivity(VoiceTextActivity.class, started).setup().get();
        voice.findViewById(R.id.btn_speak).performClick();
        // getNextStartedActivity hands out recorded starts in order, so this is the first start
        // made by the voice screen.
        Intent speech = shadowOf(voice).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        // The recogniser gives what it heard.
        shadowOf(voice).receiveResult(speech, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList("met the owner"))));
        voice.findViewById(R.id.btn_done).performClick();
        // Hands the voice screen's result back to the form as the answer to the Intent that
        // started it.
        TaskFormFixture.returnResult(fixture.screen, started, voice);

        assertEquals("met the owner", fixture.editText().getText().toString());
    }

    @Test
    public void eachFieldsRowKeepsItsOwnColour() throws Exception {
        fixture.formSettings = ",\"is_audio_for_fields\":\"true\"";
        // Two audio fields, so the voice list has two rows and one phrase covers only the first.
        fixture.open("[{\"interface_id\":\"1\",\"sub_type\":\"single_line\",\"label_name\":\"Remarks\",\"column_name\":\"c_remarks\","
                + "\"is_visible\":\"true\",\"access\":\"3\",\"is_audio_input\":\"true\"},"
                + "{\"interface_id\":\"1\",\"sub_type\":\"single_line\",\"label_name\":\"Outcome\",\"column_name\":\"c_outcome\","
                + "\"is_visible\":\"true\",\"access\":\"3\",\"is_audio_input\":\"true\"}]", "{}");
        shadowOf(fixture.screen).clickMenuItem(R.id.voice_input);
        Intent started = shadowOf(fixture.screen).getNextStartedActivity();

        VoiceTextActivity voice = Robolectric.buildActivity(VoiceTextActivity.class, started).setup().get();
        voice.findViewById(R.id.btn_speak).performClick();
        shadowOf(voice).receiveResult(shadowOf(voice).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList("met the owner"))));
        // Lets list updates posted to the main looper run before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();

        ListView rows = voice.findViewById(R.id.list_view);
        assertEquals(voice.getColor(R.color.completedGreenPrimaryDark), colour(rows.getChildAt(0))); // spoken
        assertEquals(voice.getColor(R.color.colorPrimaryDark), colour(rows.getChildAt(1))); // the next to speak
    }

    private static int colour(View row) {
        // getColor() gives the ColorStateList set as the fill, and its default colour is that
        // fill; the cast needs each row's layout background to be a GradientDrawable.
        return ((GradientDrawable) row.findViewById(R.id.layout).getBackground()).getColor().getDefaultColor();
    }
}
