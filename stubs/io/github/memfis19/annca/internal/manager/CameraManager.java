// Stand-in for Annca's CameraManager (io.github.memfis19:annca, not served by any registry): the
// camera settings the screen changes directly. The stand-in's controllers implement it themselves.
package io.github.memfis19.annca.internal.manager;

public interface CameraManager {
    /** One of AnncaConfiguration.FLASH_MODE_*; FLASH_MODE_ON keeps the torch lit for video. */
    void setFlashMode(int flashMode);
}
