/*
 * Drives a form opened through TaskFormFixture under Robolectric and checks that a scanned code
 * ends up as the text of the form's edit text. scannerReads stands in for the camera: it first
 * asserts that the form started MaterialBarcodeScannerActivity, then posts a ScanResult on the
 * default EventBus and idles so the form handles it. The two template tests go one step further.
 * The form then starts DisplayQrCodeData with a mapping intent; that screen is built from the
 * intent and confirmed, either by its fab or by back plus the dialog's positive button. Its result
 * is handed back to the form before the assertion.
 */
package competent.groove.feetport.qrCodeReader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.dynamicform.TaskFormFixture;
import competent.groove.feetport.ui.dynamicform.qrCode.DisplayQrCodeData;

/**
 * Scanning in a form: the scanner's code reaches the form, into the field whose scan button was tapped, or, for a
 * form's QR template, through the template's key-to-field mapping into the mapped field.
 */
@RunWith(RobolectricTestRunner.class)
public class FormQrScanTest {

    /**
     * JUnit makes a new instance for each test, so each test opens its own form in this fixture
     * and close() releases it afterwards.
     */
    private final TaskFormFixture fixture = new TaskFormFixture();

    @Before
    public void cameraGranted() {
        // The camera permission is granted before any form opens, since every test expects the
        // scanner activity to be started directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void close() {
        fixture.close();
    }

    /** The scanner opened; its detector reads this code (Tracker2 posts it). */
    private void scannerReads(String code) {
        // getNextStartedActivity consumes the intent it returns, so this check runs once per scan.
        // A later call then sees the next activity the form starts, such as the mapping screen.
        assertEquals(MaterialBarcodeScannerActivity.class.getName(),
                shadowOf(fixture.screen).getNextStartedActivity().getComponent().getClassName());
        // The post stands in for the tracker, and whatever is registered on the default bus for
        // ScanResult receives it.
        EventBus.getDefault().post(new ScanResult(code));
        // Runs what the post scheduled on the main looper before the caller asserts.
        TaskFormFixture.idle();
    }

    @Test
    public void theScanButtonsCodeBecomesTheFieldsText() throws Exception {
        // One editable single_line field flagged is_bar_code, whose scan_barcode button is clicked
        // next; the second argument is the form's extra JSON, empty here.
        fixture.open("[{\"interface_id\":\"1\",\"sub_type\":\"single_line\",\"label_name\":\"Serial\",\"column_name\":\"c_serial\","
                + "\"is_visible\":\"true\",\"access\":\"3\",\"is_bar_code\":\"true\"}]", "{}");
        fixture.find(R.id.scan_barcode).performClick();
        scannerReads("8901234567890");

        // The 13-digit code is written unchanged into the field.
        assertEquals("8901234567890", fixture.editText().getText().toString());
    }

    @Test
    public void aTemplateScanFillsTheFieldItsKeyIsMappedTo() throws Exception {
        // The field's qr_code entry maps key sku of template QT1 to this field, and the second
        // JSON declares template QT1 itself.
        fixture.open("[{\"interface_id\":\"1\",\"sub_type\":\"single_line\",\"label_name\":\"SKU\",\"column_name\":\"c_sku\","
                + "\"is_visible\":\"true\",\"access\":\"3\",\"qr_code\":[{\"key\":\"sku\",\"template_id\":\"QT1\"}]}]",
                "{\"qr_code\":[{\"auto_id\":\"QT1\",\"template_name\":\"Product\"}]}");
        // A template scan starts from the configure_ocr menu item rather than from a field's
        // button.
        shadowOf(fixture.screen).clickMenuItem(R.id.configure_ocr);
        // The template scan reads a JSON array of key/value objects. Key sku matches the field's
        // mapping, so SKU-9 is the value expected at the end.
        scannerReads("[{\"sku\":\"SKU-9\"}]");

        // The form starts DisplayQrCodeData with the scanned rows; building the activity from this
        // same intent lets the test act on that screen.
        Intent mapping = shadowOf(fixture.screen).getNextStartedActivity();
        DisplayQrCodeData rows = Robolectric.buildActivity(DisplayQrCodeData.class, mapping).setup().get();
        // The fab confirms the rows, and returnResult then hands that screen's result back to the
        // form.
        rows.findViewById(R.id.fab).performClick();
        TaskFormFixture.returnResult(fixture.screen, mapping, rows);

        assertEquals("SKU-9", fixture.editText().getText().toString());
    }

    @Test
    public void backOnTheTemplatesRowsAsksToSaveAndYesFillsTheField() throws Exception {
        fixture.open("[{\"interface_id\":\"1\",\"sub_type\":\"single_line\",\"label_name\":\"SKU\",\"column_name\":\"c_sku\","
                + "\"is_visible\":\"true\",\"access\":\"3\",\"qr_code\":[{\"key\":\"sku\",\"template_id\":\"QT1\"}]}]",
                "{\"qr_code\":[{\"auto_id\":\"QT1\",\"template_name\":\"Product\"}]}");
        shadowOf(fixture.screen).clickMenuItem(R.id.configure_ocr);
        scannerReads("[{\"sku\":\"SKU-9\"}]");

        Intent mapping = shadowOf(fixture.screen).getNextStartedActivity();
        DisplayQrCodeData rows = Robolectric.buildActivity(DisplayQrCodeData.class, mapping).setup().get();
        // Leaving by back instead of the fab brings up a save dialog. Its positive button must be
        // clicked, and the looper idled, before the result is returned.
        rows.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TaskFormFixture.idle();
        TaskFormFixture.returnResult(fixture.screen, mapping, rows);

        assertEquals("SKU-9", fixture.editText().getText().toString());
    }
}
