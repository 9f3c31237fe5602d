// Stand-in for the YouTube Android Player API (not served by any registry; the YouTube service
// is out of reach, so nothing is streamed): initialize() hands the listener a player that keeps
// the video it is given, its style, position and playing state, and reports play (loadVideo
// plays), pause and seeks to its PlaybackEventListener. The view shows the video id.
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private final TextView label;
    private String developerKey;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public String getDeveloperKey() {
        return developerKey;
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        this.developerKey = developerKey;
        listener.onInitializationSuccess(this, new Player(), false);
    }

    private class Player implements YouTubePlayer {
        private String videoId;
        private boolean playing;
        private int positionMillis;
        private PlayerStyle style = PlayerStyle.DEFAULT;
        private PlaybackEventListener listener;

        @Override
        public void cueVideo(String videoId) {
            this.videoId = videoId;
            positionMillis = 0;
            label.setText("YouTube video " + videoId);
        }

        @Override
        public void loadVideo(String videoId) {
            cueVideo(videoId);
            play();
        }

        @Override
        public void play() {
            playing = true;
            // Like a real player, playback is reported after the call returns, so a listener set
            // right after loadVideo hears it.
            post(() -> {
                if (listener != null) listener.onPlaying();
            });
        }

        @Override
        public void pause() {
            playing = false;
            post(() -> {
                if (listener != null) listener.onPaused();
            });
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void seekToMillis(int milliSeconds) {
            positionMillis = milliSeconds;
            if (listener != null) listener.onSeekTo(milliSeconds);
        }

        @Override
        public int getCurrentTimeMillis() {
            return positionMillis;
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
            this.style = style;
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            this.listener = listener;
        }

        @Override
        public void release() {
            if (playing && listener != null) listener.onStopped();
            playing = false;
        }
    }
}
