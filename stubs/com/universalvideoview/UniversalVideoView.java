// Stand-in for UniversalVideoView (not served by any registry): wraps android.widget.VideoView,
// drives its UniversalMediaController and reports play, pause, buffering and fullscreen changes
// to its VideoViewCallback.
package com.universalvideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class UniversalVideoView extends FrameLayout {

    public interface VideoViewCallback {
        void onScaleChange(boolean isFullscreen);

        void onPause(MediaPlayer mediaPlayer);

        void onStart(MediaPlayer mediaPlayer);

        void onBufferingStart(MediaPlayer mediaPlayer);

        void onBufferingEnd(MediaPlayer mediaPlayer);
    }

    private final VideoView video;
    private MediaPlayer player;
    private UniversalMediaController controller;
    private VideoViewCallback callback;
    private MediaPlayer.OnCompletionListener completionListener;
    private boolean fullscreen;

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        video = new VideoView(context);
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        video.setOnPreparedListener(mp -> {
            player = mp;
            mp.setOnInfoListener((p, what, extra) -> {
                if (callback != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    callback.onBufferingStart(p);
                } else if (callback != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    callback.onBufferingEnd(p);
                }
                return false;
            });
            if (controller != null) controller.update();
        });
        video.setOnCompletionListener(mp -> {
            if (controller != null) controller.update();
            if (completionListener != null) completionListener.onCompletion(mp);
        });
    }

    /**
     * Touches on this view never bring up the controller here, unlike the real view, which shows
     * it when touched.
     */
    public void setMediaController(UniversalMediaController controller) {
        this.controller = controller;
        controller.setMediaPlayer(this);
    }

    public void setVideoPath(String path) {
        video.setVideoPath(path);
    }

    public void setVideoURI(Uri uri) {
        video.setVideoURI(uri);
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        this.callback = callback;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    /**
     * Only the flag changes and the callback is told; the real view also resizes itself and
     * switches the screen orientation.
     */
    public void setFullscreen(boolean fullscreen) {
        if (this.fullscreen == fullscreen) return;
        this.fullscreen = fullscreen;
        if (callback != null) callback.onScaleChange(fullscreen);
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public void start() {
        video.start();
        if (callback != null) callback.onStart(player);
        if (controller != null) controller.update();
    }

    public void pause() {
        video.pause();
        if (callback != null) callback.onPause(player);
        if (controller != null) controller.update();
    }

    public void seekTo(int msec) {
        video.seekTo(msec);
    }

    public boolean isPlaying() {
        return video.isPlaying();
    }

    public int getCurrentPosition() {
        return video.getCurrentPosition();
    }

    public int getDuration() {
        return video.getDuration();
    }

    public void stopPlayback() {
        video.stopPlayback();
    }
}
