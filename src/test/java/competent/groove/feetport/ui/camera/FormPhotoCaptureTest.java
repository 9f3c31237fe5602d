package competent.groove.feetport.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.os.Build;
import android.view.TextureView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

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
@Config(shadows = FormPhotoCaptureTest.DeviceCamera.class)
public class FormPhotoCaptureTest {

    /** The device's camera: it focuses at once and its shutter gives this JPEG. */
    @Implements(Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        static byte[] picture;
        @RealObject
        Camera self;

        @Implementation
        protected void autoFocus(Camera.AutoFocusCallback callback) {
            callback.onAutoFocus(true, self);
        }

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            shutter.onShutter();
            jpeg.onPictureTaken(picture, self);
        }
    }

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

        Bitmap shot = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.GREEN);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        shot.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        DeviceCamera.picture = jpeg.toByteArray();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);

        CameraPortraitActivity camera = Robolectric.buildActivity(CameraPortraitActivity.class, started).setup().get();
        // The device gives the preview its surface and then grants the camera.
        ((TextureView) camera.findViewById(R.id.preview_surface)).setSurfaceTexture(new SurfaceTexture(0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        camera.onRequestPermissionsResult(233, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        TaskFormFixture.idle();
        camera.findViewById(R.id.ic_capture).performClick();
        TaskFormFixture.idle();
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
