package competent.groove.feetport.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.os.Build;
import android.view.TextureView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayInputStream;

import competent.groove.feetport.R;
import competent.groove.feetport.exifInfo.ExifInfo;
import competent.groove.feetport.ui.camera.model.CameraSettings;
import competent.groove.feetport.ui.dynamicform.TaskFormFixture;
import competent.groove.feetport.ui.signature.SignatureImage;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DeviceUtils;

/**
 * A form's photo field: its tap opens the camera with the field's quality and date stamp; the device's picture is
 * saved with the device in its EXIF (shown in the photo's details), stored as the task's media, and sent to the store
 * when the task is finished.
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
        assertEquals("200", new ExifInterface(camera.getFileStreamPath(name).getPath()).getAttribute(ExifInterface.TAG_IMAGE_WIDTH));
        TaskFormFixture.returnResult(fixture.screen, started, camera);
        assertEquals(name, fixture.dataManager.getTaskMedia("T27000").getCol_value().replaceAll(".*/", ""));

        // A tap on the photo previews it; its details show the device that took it.
        fixture.find(R.id.imageLayout).performClick();
        Intent preview = shadowOf(fixture.screen).getNextStartedActivity();
        ImageView viewer = Robolectric.buildActivity(ImageView.class, preview).setup().get();
        shadowOf(viewer).clickMenuItem(R.id.exif_info);
        ExifInfo details = Robolectric.buildActivity(ExifInfo.class, shadowOf(viewer).getNextStartedActivity()).setup().get();
        assertEquals(DeviceUtils.capitalize(Build.MODEL), ((TextView) details.findViewById(R.id.text_model_subtitle)).getText().toString());
        assertEquals(DeviceUtils.capitalize(Build.BRAND), ((TextView) details.findViewById(R.id.text_manufacturer_subtitle)).getText().toString());

        // Finished, the task sends the picture to the store and its address with the task's completion.
        String completed = fixture.finishAndSync();
        String put = fixture.stored.keySet().stream().filter(path -> path.endsWith("/" + name)).findFirst().get();
        assertEquals(Build.MODEL, new ExifInterface(new ByteArrayInputStream(fixture.stored.get(put))).getAttribute(ExifInterface.TAG_MODEL));
        JsonObject row = new JsonParser().parse(new JsonParser().parse(completed.substring(completed.indexOf('{')))
                .getAsJsonObject().get("data").getAsString()).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("c_shop", row.get("key").getAsString());
        assertEquals("http://127.0.0.1:" + fixture.server.getAddress().getPort() + put, row.get("value").getAsString());
    }

    /** A full-size picture (quality neither half nor 70%) is stamped with the date across its top. */
    @Test
    public void aFullSizePictureIsStampedWithTheDate() {
        CameraSettings settings = settings();
        settings.setImageQuality("2");
        settings.setOverlayCoordinated("false");
        settings.setOverlayView("date");
        CameraPortraitActivity camera = TaskFormFixture.takePicture(new Intent(RuntimeEnvironment.getApplication(),
                CameraPortraitActivity.class).putExtra(AppConstants.paramKey, settings));

        String name = ((CameraSettings) shadowOf(camera).getResultIntent().getParcelableExtra(AppConstants.paramKey)).getImagePath();
        Bitmap photo = BitmapFactory.decodeFile(camera.getFileStreamPath(name).getPath());
        assertEquals(400, photo.getWidth());
        // The green picture is blue-tinted by the label band at its top edge.
        assertTrue(Color.blue(photo.getPixel(2, 2)) > 80);
    }

    /** Backing out of the photo editor leaves the camera's capture button ready for another picture. */
    @Test
    public void backingOutOfThePhotoEditorLeavesTheCaptureButtonForAnotherPicture() {
        CameraSettings settings = settings();
        settings.setIsAllowEditImage("true");
        CameraPortraitActivity camera = TaskFormFixture.takePicture(new Intent(RuntimeEnvironment.getApplication(),
                CameraPortraitActivity.class).putExtra(AppConstants.paramKey, settings));
        Intent editor = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(SignatureImage.class.getName(), editor.getComponent().getClassName());

        shadowOf(camera).receiveResult(editor, Activity.RESULT_CANCELED, null);
        assertFalse(camera.isFinishing());
        assertTrue(camera.findViewById(R.id.ic_capture).isEnabled());
    }

    /** A capture the camera fails (its autofocus cannot start) leaves the landscape capture button for another try. */
    @Test
    @Config(shadows = BrokenFocus.class)
    public void aFailedLandscapeCaptureLeavesTheCaptureButtonForAnotherTry() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        CameraLandscapeActivity camera = Robolectric.buildActivity(CameraLandscapeActivity.class,
                new Intent(app, CameraLandscapeActivity.class).putExtra(AppConstants.paramKey, settings())).setup().get();
        ((TextureView) camera.findViewById(R.id.preview_surface)).setSurfaceTexture(new SurfaceTexture(0));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        camera.onRequestPermissionsResult(233, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        TaskFormFixture.idle();

        camera.findViewById(R.id.ic_capture).performClick();
        TaskFormFixture.idle();
        assertFalse(camera.isFinishing());
        assertTrue(camera.findViewById(R.id.ic_capture).isEnabled());
    }

    /** A form photo field's camera settings, as the form gives them. */
    private static CameraSettings settings() {
        CameraSettings settings = new CameraSettings();
        settings.setCameraAccessType("form_interface");
        return settings;
    }

    /** The device's camera with its autofocus broken: starting it fails, as on a hardware error. */
    @Implements(Camera.class)
    public static class BrokenFocus extends ShadowCamera {
        @Implementation
        protected void autoFocus(Camera.AutoFocusCallback callback) {
            throw new RuntimeException("autoFocus failed");
        }
    }
}
