// Stand-in for android-youtube-player's YouTubePlayerView (not served by any registry; YouTube is
// out of reach, so nothing is streamed): its player keeps the video, position and playing state
// it is given and tells the listeners; the view shows the video title or id under a bar with the
// play/pause, menu and full-screen buttons, follows the lifecycle it observes (pauses on stop),
// and enters and leaves full screen for its full-screen listeners.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.PlayerUiController;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.menu.YouTubePlayerMenu;

import java.util.LinkedHashSet;
import java.util.Set;

public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {
    private final Set<YouTubePlayerListener> listeners = new LinkedHashSet<>();
    private final Set<YouTubePlayerFullScreenListener> fullScreenListeners = new LinkedHashSet<>();
    private final Player player = new Player();
    private final Controller controller = new Controller();
    private final TextView title;
    private final LinearLayout bar;
    private final TextView playPause;
    private final TextView menuButton;
    private final TextView fullScreenButton;
    private boolean fullScreen;
    private ViewGroup.LayoutParams normalParams;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        title = label(context);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bar = new LinearLayout(context);
        playPause = label(context);
        menuButton = label(context);
        menuButton.setText("Menu");
        fullScreenButton = label(context);
        fullScreenButton.setText("Full screen");
        bar.addView(playPause);
        bar.addView(new android.view.View(context), new LinearLayout.LayoutParams(0, 0, 1));
        bar.addView(menuButton);
        bar.addView(fullScreenButton);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        playPause.setOnClickListener(v -> {
            if (player.playing) player.pause(); else player.play();
        });
        menuButton.setOnClickListener(v -> controller.menu.show(menuButton));
        fullScreenButton.setOnClickListener(v -> toggleFullScreen());
        showState();
    }

    private static TextView label(Context context) {
        TextView t = new TextView(context);
        t.setTextColor(Color.WHITE);
        t.setPadding(16, 16, 16, 16);
        return t;
    }

    private void showState() {
        String shown = controller.videoTitle != null ? controller.videoTitle
                : player.videoId != null ? "YouTube video " + player.videoId : "";
        title.setText(shown);
        playPause.setText(player.playing ? "Pause" : "Play");
    }

    /** Adds the listener; it hears onReady once the view has been laid out. */
    public boolean addYouTubePlayerListener(YouTubePlayerListener listener) {
        boolean added = listeners.add(listener);
        if (added) post(() -> listener.onReady(player));
        return added;
    }

    public boolean removeYouTubePlayerListener(YouTubePlayerListener listener) {
        return listeners.remove(listener);
    }

    public boolean addFullScreenListener(YouTubePlayerFullScreenListener listener) {
        return fullScreenListeners.add(listener);
    }

    public boolean removeFullScreenListener(YouTubePlayerFullScreenListener listener) {
        return fullScreenListeners.remove(listener);
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void enterFullScreen() {
        if (fullScreen) return;
        fullScreen = true;
        normalParams = getLayoutParams();
        if (normalParams != null) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(normalParams);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(params);
        }
        for (YouTubePlayerFullScreenListener l : fullScreenListeners) l.onYouTubePlayerEnterFullScreen();
    }

    public void exitFullScreen() {
        if (!fullScreen) return;
        fullScreen = false;
        if (normalParams != null) setLayoutParams(normalParams);
        for (YouTubePlayerFullScreenListener l : fullScreenListeners) l.onYouTubePlayerExitFullScreen();
    }

    public void toggleFullScreen() {
        if (fullScreen) exitFullScreen(); else enterFullScreen();
    }

    public PlayerUiController getPlayerUiController() {
        return controller;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        player.pause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release() {
        player.pause();
        listeners.clear();
        controller.menu.dismiss();
    }

    private class Player implements YouTubePlayer {
        String videoId;
        float second;
        boolean playing;
        int volume = 100;

        @Override
        public void loadVideo(String videoId, float startSeconds) {
            cueVideo(videoId, startSeconds);
            play();
        }

        @Override
        public void cueVideo(String videoId, float startSeconds) {
            this.videoId = videoId;
            second = startSeconds;
            for (YouTubePlayerListener l : listeners) l.onVideoId(this, videoId);
            showState();
        }

        @Override
        public void play() {
            playing = videoId != null;
            showState();
        }

        @Override
        public void pause() {
            playing = false;
            showState();
        }

        @Override
        public void seekTo(float time) {
            second = time;
            for (YouTubePlayerListener l : listeners) l.onCurrentSecond(this, time);
        }

        @Override
        public void setVolume(int volumePercent) {
            // In this stub the volume is only stored, while the library applies it to the playing
            // video.
            volume = volumePercent;
        }

        @Override
        public boolean addListener(YouTubePlayerListener listener) {
            return listeners.add(listener);
        }

        @Override
        public boolean removeListener(YouTubePlayerListener listener) {
            return listeners.remove(listener);
        }
    }

    private class Controller implements PlayerUiController {
        final YouTubePlayerMenu menu = new YouTubePlayerMenu();
        String videoTitle;

        private PlayerUiController show(android.view.View view, boolean show) {
            view.setVisibility(show ? VISIBLE : GONE);
            return this;
        }

        @Override
        public PlayerUiController showUi(boolean show) {
            return show(bar, show);
        }

        @Override
        public PlayerUiController showPlayPauseButton(boolean show) {
            return show(playPause, show);
        }

        @Override
        public PlayerUiController showVideoTitle(boolean show) {
            return show(title, show);
        }

        @Override
        public PlayerUiController setVideoTitle(String text) {
            videoTitle = text;
            showState();
            return this;
        }

        @Override
        public PlayerUiController showMenuButton(boolean show) {
            return show(menuButton, show);
        }

        @Override
        public PlayerUiController showFullscreenButton(boolean show) {
            return show(fullScreenButton, show);
        }

        /**
         * In this stub the YouTube button, current time, duration, seek bar, buffering progress
         * and live-video switches below do nothing and just return this, while the library's
         * controller shows or hides those parts of its UI.
         */
        @Override
        public PlayerUiController showYouTubeButton(boolean show) {
            return this;
        }

        @Override
        public PlayerUiController showCurrentTime(boolean show) {
            return this;
        }

        @Override
        public PlayerUiController showDuration(boolean show) {
            return this;
        }

        @Override
        public PlayerUiController showSeekBar(boolean show) {
            return this;
        }

        @Override
        public PlayerUiController showBufferingProgress(boolean show) {
            return this;
        }

        @Override
        public PlayerUiController enableLiveVideoUi(boolean enable) {
            return this;
        }

        @Override
        public YouTubePlayerMenu getMenu() {
            return menu;
        }
    }
}
