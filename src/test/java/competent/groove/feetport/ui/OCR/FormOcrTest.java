/*
 * Follows a form's OCR path under Robolectric. A TaskFormFixture opens a form with one single-line
 * field and an OCR config, and its DeviceCamera shadow stands in for the camera. The menu item
 * starts the camera, whose result starts ProcessOCRImage; a fed suggestion there starts
 * DisplayOCRTextData, where the line is matched to a field. Results are then handed back innermost
 * first with TaskFormFixture.returnResult.
 */
package competent.groove.feetport.ui.OCR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.camera.CameraPortraitActivity;
import competent.groove.feetport.ui.dynamicform.TaskFormFixture;

/**
 * OCR in a form: the form's OCR menu opens the camera, the picture goes to the reader, the text the recogniser
 * finds is matched to a field by the user and lands in that field of the form.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = TaskFormFixture.DeviceCamera.class)
public class FormOcrTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own fixture, which is closed
     * after the test.
     */
    private final TaskFormFixture fixture = new TaskFormFixture();

    @After
    public void close() {
        fixture.close();
    }

    /**
     * Searches depth-first for the first view whose text equals the given text exactly, and
     * returns null if none does. The caller clicks the result directly, so a missing label fails
     * the test with a NullPointerException.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * A RecyclerView creates its row views only when laid out. Measuring at exactly 1080 px wide
     * and at most 4000 px high, then laying it out, makes getChildAt(0) return a row.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    @Test
    public void theRecognisedLineMatchedToAFieldFillsThatField() throws Exception {
        // The form has one visible field, labelled "Invoice no" and stored in c_invoice. Its
        // config turns OCR on with one google_vision template.
        fixture.open("[{\"interface_id\":\"1\",\"sub_type\":\"single_line\",\"label_name\":\"Invoice no\",\"column_name\":\"c_invoice\","
                + "\"is_visible\":\"true\",\"access\":\"3\"}]", "{\"is_ocr\":\"true\",\"ocr\":[{\"library\":\"google_vision\",\"template\":\"Invoice\"}]}");
        shadowOf(fixture.screen).clickMenuItem(R.id.configure_ocr);
        Intent cameraStarted = shadowOf(fixture.screen).getNextStartedActivity();
        assertEquals(CameraPortraitActivity.class.getName(), cameraStarted.getComponent().getClassName());
        // TaskFormFixture.takePicture drives the camera activity from the started intent, and
        // returnResult passes its result back to the form.
        CameraPortraitActivity camera = TaskFormFixture.takePicture(cameraStarted);
        TaskFormFixture.returnResult(fixture.screen, cameraStarted, camera);

        Intent readerStarted = shadowOf(fixture.screen).getNextStartedActivity();
        ProcessOCRImage reader = Robolectric.buildActivity(ProcessOCRImage.class, readerStarted).setup().get();
        // The reader must show the picture it received before any text is suggested.
        assertNotNull(((ImageView) reader.findViewById(R.id.ic_image_view)).getDrawable());
        // The recogniser gives the lines it read from the picture.
        reader.showSuggestions(new JSONArray().put(new JSONObject().put("name", "INV-0042").put("type", "other")));

        // Feeding a suggestion makes the reader start the list that pairs each read line with a
        // form field.
        Intent rowsStarted = shadowOf(reader).getNextStartedActivity();
        DisplayOCRTextData rows = Robolectric.buildActivity(DisplayOCRTextData.class, rowsStarted).setup().get();
        RecyclerView list = rows.findViewById(R.id.recyclerview);
        layOut(list);
        // Clicking the row's spinner_layout opens a dialog whose list offers the form's fields.
        list.getChildAt(0).findViewById(R.id.spinner_layout).performClick();
        View suggestions = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        layOut(suggestions);
        withText(suggestions, "Invoice no").performClick();
        rows.findViewById(R.id.btn_done).performClick();
        // Results go back innermost first: the rows to the reader, then the reader to the form.
        // Only then does the text reach the field.
        TaskFormFixture.returnResult(reader, rowsStarted, rows);
        TaskFormFixture.returnResult(fixture.screen, readerStarted, reader);

        // The field the user chose now holds the recognised line.
        assertEquals("INV-0042", fixture.editText().getText().toString());
    }
}
