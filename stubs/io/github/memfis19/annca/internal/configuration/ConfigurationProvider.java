// Stand-in for Annca's ConfigurationProvider (io.github.memfis19:annca, not served by any registry):
// what the camera screen tells the camera controller about the recording it wants.
package io.github.memfis19.annca.internal.configuration;

public interface ConfigurationProvider {
    /** What the screen captures; the stand-in only records video. */
    int getMediaAction();

    /** One of AnncaConfiguration.MEDIA_QUALITY_*. */
    int getMediaQuality();

    /** Longest recording in milliseconds; the recorder stops by itself when it is reached. */
    int getVideoDuration();

    /** Largest video file in bytes; the recorder stops by itself when it is reached. */
    long getVideoFileSize();

    /** Shortest recording in milliseconds (read by the screen; the stand-in does not enforce it). */
    int getMinimumVideoDuration();

    /** The camera to open first, in the camera API's own facing constants. */
    int getCameraFace();

    /** Path of the file the next recording is written to. */
    String getFilePath();

    /** What happens after a recording; the stand-in leaves it to the screen's onVideoRecordStop. */
    int getMediaResultBehaviour();
}
