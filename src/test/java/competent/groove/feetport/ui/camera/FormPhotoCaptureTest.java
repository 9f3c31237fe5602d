package competent.groove.feetport.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.ExifInterface;
import android.os.Build;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.camera.model.CameraSettings;
import competent.groove.feetport.ui.dynamicform.TaskFormFixture;
import competent.groove.feetport.utils.AppConstants;

/**
 * A form's photo field: its tap opens the camera with the field's quality and date stamp; the device's picture is
 * saved with the device in its EXIF, stored as the task's media, and sent to the store when the task is finished.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = TaskFormFixture.DeviceCamera.class)
public class FormPhotoCaptureTest {

    private final TaskFormFixture fixture = new TaskFormFixture();

    @After
    public void close() {
        fixture.close();
    }

    @Test
    public void thePictureIsSavedHalfSizeWithTheDeviceInItsExifAndSentWithTheTask() throws Exception {
        fixture.open("[{\"interface_id\":\"5\",\"label_name\":\"Shop front\",\"column_name\":\"c_shop\",\"is_visible\":\"true\","
                + "\"access\":\"3\",\"media_Settings\":{\"orientation\":\"1\",\"quality\":\"1\",\"overlay_date\":\"date\"}}]", "{}");
        fixture.find(R.id.click).performClick();
        Intent started = shadowOf(fixture.screen).getNextStartedActivity();
        assertEquals(CameraPortraitActivity.class.getName(), started.getComponent().getClassName());
        CameraSettings settings = started.getParcelableExtra(AppConstants.paramKey);
        assertEquals("1", settings.getImageQuality());
        assertEquals("date", settings.getOverlayView());

        CameraPortraitActivity camera = TaskFormFixture.takePicture(started);
        assertTrue(camera.isFinishing());

        String name = ((CameraSettings) shadowOf(camera).getResultIntent().getParcelableExtra(AppConstants.paramKey)).getImagePath();
        ExifInterface exif = new ExifInterface(camera.getFileStreamPath(name).getPath());
        assertEquals(Build.MODEL, exif.getAttribute(ExifInterface.TAG_MODEL));
        assertEquals(Build.BRAND, exif.getAttribute(ExifInterface.TAG_MAKE));
        assertEquals("200", exif.getAttribute(ExifInterface.TAG_IMAGE_WIDTH));

        TaskFormFixture.returnResult(fixture.screen, started, camera);
        assertEquals(name, fixture.dataManager.getTaskMedia("T27000").getCol_value().replaceAll(".*/", ""));

        // Finished, the task sends the picture to the store and its address with the task's completion.
        String completed = fixture.finishAndSync();
        String put = fixture.stored.keySet().stream().filter(path -> path.endsWith("/" + name)).findFirst().get();
        assertEquals(Build.MODEL, new ExifInterface(new ByteArrayInputStream(fixture.stored.get(put))).getAttribute(ExifInterface.TAG_MODEL));
        JsonObject row = new JsonParser().parse(new JsonParser().parse(completed.substring(completed.indexOf('{')))
                .getAsJsonObject().get("data").getAsString()).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("c_shop", row.get("key").getAsString());
        assertEquals("http://127.0.0.1:" + fixture.server.getAddress().getPort() + put, row.get("value").getAsString());
    }
}
