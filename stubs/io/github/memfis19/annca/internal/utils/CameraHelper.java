// Stand-in for Annca's CameraHelper (io.github.memfis19:annca, not served by any registry): the
// camera2 test and the recording profile for a media quality.
package io.github.memfis19.annca.internal.utils;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.CamcorderProfile;
import android.os.Build;

import io.github.memfis19.annca.internal.configuration.AnncaConfiguration;

public final class CameraHelper {
    private CameraHelper() {
    }

    /** True when the device has cameras and none of them is only at the LEGACY camera2 hardware level. */
    public static boolean hasCamera2(Context context) {
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return false;
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            String[] ids = manager.getCameraIdList();
            if (ids.length == 0) return false;
            for (String id : ids) {
                Integer level = manager.getCameraCharacteristics(id).get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                if (level == null || level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** LOW is 480p, MEDIUM 720p, HIGH 1080p, each falling back to the camera's best profile. */
    public static CamcorderProfile getCamcorderProfile(int mediaQuality, int cameraId) {
        int quality;
        if (mediaQuality == AnncaConfiguration.MEDIA_QUALITY_LOW) {
            quality = CamcorderProfile.QUALITY_480P;
        } else if (mediaQuality == AnncaConfiguration.MEDIA_QUALITY_MEDIUM) {
            quality = CamcorderProfile.QUALITY_720P;
        } else {
            quality = CamcorderProfile.QUALITY_1080P;
        }
        if (!CamcorderProfile.hasProfile(cameraId, quality)) quality = CamcorderProfile.QUALITY_HIGH;
        return CamcorderProfile.get(cameraId, quality);
    }
}
