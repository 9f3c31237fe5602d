/*
 * Callbacks through which AudioPresenter reports recording and playback state, amplitude readings,
 * file name, file size and the current MediaPlayer to the screen.
 */
package competent.groove.feetport.ui.audio.view;

import android.media.MediaPlayer;

import competent.groove.feetport.ui.base.BaseView;

public interface AudioView extends BaseView {
    void showPlayer(MediaPlayer player);

    void showAmplitude(int amplitude);

    void showFilePath(String filePath);

    void showPlaying();

    void showPaused();

    void showStopped();

    void showRecordingStarted();

    void showResumed();

    void showFileSize(long file_size);
}
